/*
 * Routes a click to the search fragment: code 0 turns search mode off and switches the views, and
 * any other code restarts the search.
 */
package slm.pellemex.fragment;

import android.view.View;

public final class SearchClickListener implements View.OnClickListener {
    public final int action;
    public final SearchFragment fragment;

    public SearchClickListener(SearchFragment searchFragment, int i) {
        this.action = i;
        this.fragment = searchFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchFragment searchFragment = this.fragment;
        switch (this.action) {
            case 0:
                // The flag is cleared before switchSearchViews runs, so that call already sees
                // search mode off.
                searchFragment.searchMode = false;
                searchFragment.switchSearchViews(true);
                return;
            default:
                searchFragment.restartSearch();
                return;
        }
    }
}
