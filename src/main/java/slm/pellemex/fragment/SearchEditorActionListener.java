package slm.pellemex.fragment;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Action 0 serves the search field. The favorite rows install their own editor listener, so any
 * other action leaves the event unconsumed.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int action;
    public final Object target;

    public SearchEditorActionListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                SearchFragment searchFragment = (SearchFragment) obj;
                // 3 is EditorInfo.IME_ACTION_SEARCH
                if (i != 3) {
                    return false;
                }
                searchFragment.restartSearch();
                // Returning false in both cases leaves the action unconsumed, so its default
                // handling still runs.
                return false;
            default:
                return false;
        }
    }
}
