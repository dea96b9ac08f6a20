/*
 * Binds the title bar's layout to typed fields. bind looks up the chooser arrow and the title
 * container by id under the given root and returns them together with that root; it throws when
 * either view is absent, so callers never get a binding with a null field.
 */
package sorting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

/** Views of the downloads and book screens' title bar (layout title_bar): the chooser arrow and the title. */
public class SortHeaderBinding {
    public final View root;
    public final AppCompatImageView abTitleArrow;
    public final LinearLayout titleContainer;

    protected SortHeaderBinding(View root, AppCompatImageView abTitleArrow, LinearLayout titleContainer) {
        this.root = root;
        this.abTitleArrow = abTitleArrow;
        this.titleContainer = titleContainer;
    }

    public static SortHeaderBinding bind(View root) {
        AppCompatImageView abTitleArrow = ViewBindings.findChildViewById(root, 2131361814);
        LinearLayout titleContainer = ViewBindings.findChildViewById(root, 2131361815);
        // Both views are required; when both are missing, the message names the arrow's id, since
        // it is checked first.
        if (abTitleArrow == null || titleContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(abTitleArrow == null ? 2131361814 : 2131361815));
        }
        return new SortHeaderBinding(root, abTitleArrow, titleContainer);
    }
}
