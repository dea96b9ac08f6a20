/*
 * Retries after a failure: shows loading again, then reloads imageMedia for pageNumber.
 */
package slm.pellemex.presenter

internal class PagePresenterOnLoadFailed1(private val presenter: PagePresenter) : Function0<Unit> {
    override fun invoke() {
        presenter.view?.showLoading(true)
        presenter.lifecycle.loadMedia(presenter.imageMedia, presenter.pageNumber)
    }
}
