package host

import holder.ContextHolder

/** A screen built from a binding holder; onBindingReady runs once the holder is set and shown. */
interface BindingHost : ContextHolder {
    fun onBindingReady()
}
