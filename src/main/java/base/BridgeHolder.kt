package base

/**
 * Base of the presenters: holds the view they talk to between attachView and detachView, and calls
 * the onViewAttached/onViewDetached hooks.
 */
abstract class BridgeHolder<V> {
    @JvmField
    var view: V? = null

    open fun attachView(view: V) {
        this.view = view
        onViewAttached(view)
    }

    open fun detachView() {
        onViewDetached()
        view = null
    }

    fun attach(view: V) = attachView(view)

    fun detach() = detachView()

    open fun onViewAttached(attachedView: Any?) {}

    open fun onViewDetached() {}
}
