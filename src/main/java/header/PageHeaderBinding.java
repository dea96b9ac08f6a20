package header;

import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

/** The reciter header of the reader: the row that opens the reciter list and its title. */
public final class PageHeaderBinding {
    public final LinearLayout root;
    public final LinearLayout chooseReciterView;
    public final TextView reciterTitle;
    public final Spinner reciterSpinner;

    public PageHeaderBinding(LinearLayout root, LinearLayout chooseReciterView, TextView reciterTitle,
                             Spinner reciterSpinner) {
        this.root = root;
        this.chooseReciterView = chooseReciterView;
        this.reciterTitle = reciterTitle;
        this.reciterSpinner = reciterSpinner;
    }
}
