package headers;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the title bar (include 2131361871): the back arrow, and the clickable title layout with
 * the arrow shown beside the title where a choice opens from it.
 */
public final class ActionBarBinding {
    public final LinearLayout root;
    public final AppCompatImageView back;
    public final AppCompatImageView abTitleArrow;
    public final LinearLayout abTitleLayout;

    public ActionBarBinding(LinearLayout root, AppCompatImageView back, AppCompatImageView abTitleArrow,
                            LinearLayout abTitleLayout) {
        this.root = root;
        this.back = back;
        this.abTitleArrow = abTitleArrow;
        this.abTitleLayout = abTitleLayout;
    }

    /** Binds an inflated title bar; throws when one of its views is missing. */
    public static ActionBarBinding bind(View root) {
        int[] ids = {2131361806, 2131361814, 2131361815};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new ActionBarBinding((LinearLayout) root, (AppCompatImageView) views[0], (AppCompatImageView) views[1],
                (LinearLayout) views[2]);
    }
}
