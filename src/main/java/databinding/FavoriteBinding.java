package databinding;

import android.landoulsi.ui.widget.LRecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;

/** Views of layout favorite: n is the add button (btn_new_bookmark), o the list (recycler). */
public final class FavoriteBinding {
    public final LinearLayout root;
    public final Button n;
    public final LRecyclerView o;

    public FavoriteBinding(LinearLayout root, Button n, LRecyclerView o) {
        this.root = root;
        this.n = n;
        this.o = o;
    }
}
