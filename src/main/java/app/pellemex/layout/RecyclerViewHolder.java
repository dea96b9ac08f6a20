/*
 * Keeps one LRecyclerView in a final field, stored as passed without checks.
 */
package app.pellemex.layout;

import android.landoulsi.ui.widget.LRecyclerView;

/** Plain recycler holder. */
public final class RecyclerViewHolder {
    public final LRecyclerView recycler;

    public RecyclerViewHolder(LRecyclerView recycler) {
        this.recycler = recycler;
    }
}
