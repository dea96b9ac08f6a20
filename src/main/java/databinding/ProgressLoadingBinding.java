/*
 * Holds the five views of the loading view as final fields, set once by the constructor.
 */
package databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Views of layout progress_loading, as ProgressLoadingView looks them up.
 */
public final class ProgressLoadingBinding {
    public final TextView txtMedia;
    public final LinearLayout layoutFail;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final Button btnTryAgain;

    /**
     * Nothing is looked up or null-checked here, so the caller must supply every view, in this
     * order.
     */
    public ProgressLoadingBinding(TextView txtMedia, LinearLayout layoutFail, ProgressBar progressBar,
                                  TextView progressText, Button btnTryAgain) {
        this.txtMedia = txtMedia;
        this.layoutFail = layoutFail;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.btnTryAgain = btnTryAgain;
    }
}
