/*
 * Holds the eight views of one favorite row as final fields, set once by the constructor from
 * views the caller has already looked up.
 */
package databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/** Views of layout favorite_row. */
public final class FavoriteRowBinding {
    public final AppCompatImageView bmCancel;
    public final AppCompatImageView bmDelete;
    public final LinearLayout bmGoto;
    public final AppCompatImageView bmUpdate;
    public final AppCompatImageView doneView;
    public final TextView nameView;
    public final TextView tvDetails;
    public final EditText renameView;

    /**
     * Only stores its arguments: it finds no views and checks none for null, so a caller must pass
     * each view in this parameter order, since several share a type and a swap would compile.
     */
    public FavoriteRowBinding(AppCompatImageView bmCancel, AppCompatImageView bmDelete, LinearLayout bmGoto,
                              AppCompatImageView bmUpdate, AppCompatImageView doneView, TextView nameView,
                              TextView tvDetails, EditText renameView) {
        this.bmCancel = bmCancel;
        this.bmDelete = bmDelete;
        this.bmGoto = bmGoto;
        this.bmUpdate = bmUpdate;
        this.doneView = doneView;
        this.nameView = nameView;
        this.tvDetails = tvDetails;
        this.renameView = renameView;
    }
}
