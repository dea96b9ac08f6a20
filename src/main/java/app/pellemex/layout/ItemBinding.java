package app.pellemex.layout;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * One of the reader's two five-icon bars. Type 0 is the top bar (bookmark, invert, media player,
 * recent, rotate), type 1 the navigation bar (books, downloads, index, search, settings); the
 * icons come in ascending id order.
 */
public final class ItemBinding {
    public final LinearLayout root;
    public final int bindingType;
    public final AppCompatImageView bookmarkIcon;
    public final AppCompatImageView invertIcon;
    public final AppCompatImageView mediaPlayerIcon;
    public final AppCompatImageView recentIcon;
    public final AppCompatImageView rotateIcon;
    public final AppCompatImageView booksIcon;
    public final AppCompatImageView downloadsIcon;
    public final AppCompatImageView indexIcon;
    public final AppCompatImageView searchIcon;
    public final AppCompatImageView settingsIcon;

    public ItemBinding(LinearLayout root, AppCompatImageView a, AppCompatImageView b, AppCompatImageView c,
                       AppCompatImageView d, AppCompatImageView e, int bindingType) {
        this.root = root;
        this.bindingType = bindingType;
        boolean top = bindingType == 0;
        this.bookmarkIcon = top ? a : null;
        this.invertIcon = top ? b : null;
        this.mediaPlayerIcon = top ? c : null;
        this.recentIcon = top ? d : null;
        this.rotateIcon = top ? e : null;
        this.booksIcon = top ? null : a;
        this.downloadsIcon = top ? null : b;
        this.indexIcon = top ? null : c;
        this.searchIcon = top ? null : d;
        this.settingsIcon = top ? null : e;
    }
}
