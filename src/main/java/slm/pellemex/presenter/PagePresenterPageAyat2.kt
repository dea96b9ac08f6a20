package slm.pellemex.presenter

internal class PagePresenterPageAyat2(private val presenter: PagePresenter) : Function0<List<String?>> {
    override fun invoke(): List<String?> {
        // Unlike the previous-page variant, pageNumber is passed without a bounds check.
        return presenter.loadAyats(presenter.pageNumber)
    }
}
