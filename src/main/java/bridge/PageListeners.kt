package bridge

/**
 * The page-state listeners of the reading screen. One shared instance (AppComponent).
 */
class PageListeners {
    @JvmField
    val listeners: MutableList<(Int) -> Unit> = ArrayList()
}
