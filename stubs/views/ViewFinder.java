package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Minified name of androidx.viewbinding.ViewBindings.findChildViewById (as find and under its own
 * name), handed on to it.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
