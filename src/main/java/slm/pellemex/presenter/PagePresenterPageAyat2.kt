/*
 * Loads the AyaDraw list for the current pageNumber through PagePresenter.loadAyats.
 */
package slm.pellemex.presenter

import slm.pellemex.presentation.page.AyaDraw

internal class PagePresenterPageAyat2(private val presenter: PagePresenter) : Function0<ArrayList<AyaDraw>?> {
    override fun invoke(): ArrayList<AyaDraw>? {
        return PagePresenter.loadAyats(presenter, presenter.pageNumber)
    }
}
