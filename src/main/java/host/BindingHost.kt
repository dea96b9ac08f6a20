package host

import holder.ContextHolder

/**
 * A screen built from a binding holder; onBindingReady runs once the holder is set and shown, and
 * initData is the screen's own setup that it runs.
 */
interface BindingHost : ContextHolder {
    fun onBindingReady()

    fun initData()
}
