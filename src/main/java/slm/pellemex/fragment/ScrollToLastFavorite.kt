/*
 * Smoothly scrolls the fragment's list to the last index of favoriteList, worked out as its size
 * minus one.
 */
package slm.pellemex.fragment

import android.landoulsi.ui.widget.LRecyclerView
import slm.pellemex.core.model.Favorite

class ScrollToLastFavorite(private val fragment: FavoriteFragment,
    private val favoriteList: List<Favorite>) : () -> Unit {

    override fun invoke() {
        val lRecyclerView = fragment.binding.o as LRecyclerView
        lRecyclerView.smoothScrollToPosition(favoriteList.size - 1)
    }
}
