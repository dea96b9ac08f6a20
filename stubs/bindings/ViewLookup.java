// Stand-in for the minified name `bindings.ViewLookup` of the shrunk build: androidx viewbinding's
// ViewBindings.findChildViewById, typed View (the caller casts).
package bindings;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
