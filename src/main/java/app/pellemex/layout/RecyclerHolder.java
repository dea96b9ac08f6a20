/*
 * Pairs a LinearLayout root with its LRecyclerView and an int mode, all stored unchanged by the
 * constructor. This class never reads or checks mode.
 */
package app.pellemex.layout;

import android.landoulsi.ui.widget.LRecyclerView;
import android.widget.LinearLayout;

/** Layout + recycler pair. */
public final class RecyclerHolder {
    public final LinearLayout root;
    public final LRecyclerView recycler;
    public final int mode;

    public RecyclerHolder(LinearLayout root, LRecyclerView recycler, int mode) {
        this.mode = mode;
        this.root = root;
        this.recycler = recycler;
    }
}
