/*
 * Loads the AyaDraw list for the page before pageNumber.
 */
package slm.pellemex.presenter

import slm.pellemex.presentation.page.AyaDraw

internal class PagePresenterPreviousPageAyat2(private val presenter: PagePresenter) : Function0<ArrayList<AyaDraw>?> {
    override fun invoke(): ArrayList<AyaDraw>? {
        // Page 0 has no page before it, so the result is null.
        if (presenter.pageNumber > 0) {
            return PagePresenter.loadAyats(presenter, presenter.pageNumber - 1)
        }
        return null
    }
}
