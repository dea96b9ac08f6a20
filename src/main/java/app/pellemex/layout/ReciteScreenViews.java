/*
 * Bundles a ReciteControlViews, a RecyclerHolder list, a SearchOptionsBinding and a ProgressBar.
 * Each field is final and set once in the constructor without null checks.
 */
package app.pellemex.layout;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import search.SearchOptionsBinding;

public final class ReciteScreenViews {
    public final RecyclerHolder list;
    public final ProgressBar progress;
    public final SearchOptionsBinding slider;
    public final ReciteControlViews controls;

    public ReciteScreenViews(LinearLayout layout, ReciteControlViews controls, RecyclerHolder list, SearchOptionsBinding slider, ProgressBar progress) {
        this.controls = controls;
        this.list = list;
        this.slider = slider;
        this.progress = progress;
    }
}
