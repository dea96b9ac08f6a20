package headers;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import sorting.SortHeaderBinding;

/**
 * The title bar binding (SortHeaderBinding) as the book screen builds it, view by view:
 * abTitleLayout is its titleContainer, the clickable title.
 */
public final class ActionBarBinding extends SortHeaderBinding {
    public final LinearLayout abTitleLayout;

    public ActionBarBinding(LinearLayout root, AppCompatImageView back, AppCompatImageView abTitleArrow,
                            LinearLayout abTitleLayout) {
        super(root, abTitleArrow, abTitleLayout);
        this.abTitleLayout = abTitleLayout;
    }
}
