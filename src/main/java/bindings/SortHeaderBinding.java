/*
 * Wraps the recent list's header view and finds its check box by a depth-first search. bind is the
 * only way to build one, since the constructor is private.
 */
package bindings;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;

/** Views of the recent list's header: checkBox selects all rows. */
public final class SortHeaderBinding {
    public final View root;
    public final AppCompatCheckBox checkBox;

    private SortHeaderBinding(View root, AppCompatCheckBox checkBox) {
        this.root = root;
        this.checkBox = checkBox;
    }

    /** Binds the header's (first) check box; throws when it has none. */
    public static SortHeaderBinding bind(View root) {
        AppCompatCheckBox checkBox = findCheckBox(root);
        if (checkBox == null) {
            // A header without any AppCompatCheckBox fails here at bind time, not later at first
            // use.
            throw new NullPointerException("Missing required check box in the recent header");
        }
        return new SortHeaderBinding(root, checkBox);
    }

    /**
     * Walks the tree pre-order over children in index order, so the root itself or the earliest
     * nested box is returned. It returns null when the tree has none.
     */
    private static AppCompatCheckBox findCheckBox(View view) {
        if (view instanceof AppCompatCheckBox) {
            return (AppCompatCheckBox) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                AppCompatCheckBox found = findCheckBox(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
