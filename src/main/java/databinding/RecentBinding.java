package databinding;

import android.landoulsi.ui.widget.LRecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import bindings.SortHeaderBinding;

/**
 * Views of layout recent: b the header (recent_sort_header), c the clear button (recent_clear),
 * d the date sort icon (img_recent_date), e the page sort icon (img_recent_text), f the page sort
 * layout (page_sort_layout), g the date sort layout (date_sort_layout), h the list (recyclerView).
 */
public final class RecentBinding {
    public final LinearLayout root;
    public final SortHeaderBinding b;
    public final Button c;
    public final AppCompatImageView d;
    public final AppCompatImageView e;
    public final LinearLayout f;
    public final LinearLayout g;
    public final LRecyclerView h;

    public RecentBinding(LinearLayout root, SortHeaderBinding b, Button c, AppCompatImageView d,
                         AppCompatImageView e, LinearLayout f, LinearLayout g, LRecyclerView h) {
        this.root = root;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
