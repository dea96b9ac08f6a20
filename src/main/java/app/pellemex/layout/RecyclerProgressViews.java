/*
 * Pairs an LRecyclerView with a ProgressLoadingView in two final fields, set once by the
 * constructor as given, without checks.
 */
package app.pellemex.layout;

import android.landoulsi.ui.widget.LRecyclerView;

import slm.pellemex.widget.ProgressLoadingView;

/** Recycler + progress pair. */
public final class RecyclerProgressViews {
    public final LRecyclerView recycler;
    public final ProgressLoadingView progress;

    public RecyclerProgressViews(LRecyclerView recycler, ProgressLoadingView progress) {
        this.recycler = recycler;
        this.progress = progress;
    }
}
