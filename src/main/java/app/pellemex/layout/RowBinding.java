/*
 * Holds the six views a media row's code reads. They are passed in already found, and nothing here
 * looks them up or checks them.
 */
package app.pellemex.layout;

import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

/** Views of one media row in the media dialog, with its delete confirmation. */
public final class RowBinding {
    public final AppCompatImageView btnDelete;
    public final Button bmNo;
    public final Button bmYes;
    public final LinearLayout container;
    public final LinearLayout layoutDelete;
    public final CheckedTextView tvName;

    /**
     * The arguments are stored as given. bmNo and bmYes share a type, as do container and
     * layoutDelete, so swapping either pair still compiles.
     */
    public RowBinding(AppCompatImageView btnDelete, Button bmNo, Button bmYes, LinearLayout container,
                      LinearLayout layoutDelete, CheckedTextView tvName) {
        this.btnDelete = btnDelete;
        this.bmNo = bmNo;
        this.bmYes = bmYes;
        this.container = container;
        this.layoutDelete = layoutDelete;
        this.tvName = tvName;
    }
}
