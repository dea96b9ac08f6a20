package search;

import android.landoulsi.ui.widget.LRecyclerView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Views of the text-search panel (include 2131362111 of the search layout): the two option boxes
 * in their panel and the results list. The shrunk build shared this class with the page picker's
 * binding, and the last argument (8 here) told the two apart; it is not needed any more.
 */
public final class SearchOptionsBinding {
    public final LinearLayout root;
    public final AppCompatCheckBox ignoreHamazatBox;
    public final AppCompatCheckBox instantSearchBox;
    public final LinearLayout searchTextOptions;
    public final LRecyclerView searchTextRecyclerView;

    public SearchOptionsBinding(LinearLayout root, AppCompatCheckBox ignoreHamazatBox, AppCompatCheckBox instantSearchBox,
                                LinearLayout searchTextOptions, LRecyclerView searchTextRecyclerView, int kind) {
        this.root = root;
        this.ignoreHamazatBox = ignoreHamazatBox;
        this.instantSearchBox = instantSearchBox;
        this.searchTextOptions = searchTextOptions;
        this.searchTextRecyclerView = searchTextRecyclerView;
    }
}
