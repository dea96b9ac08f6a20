package slm.pellemex.presenter

internal class PagePresenterPreviousPageAyat2(private val presenter: PagePresenter) : Function0<List<String?>?> {
    override fun invoke(): List<String?>? {
        // Page 0 has no predecessor, so null is returned instead of loading page -1.
        if (presenter.pageNumber > 0) {
            return presenter.loadAyats(presenter.pageNumber - 1)
        }
        return null
    }
}
