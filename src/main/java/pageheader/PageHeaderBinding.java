/*
 * Finds the sura, page-number and juz labels under a given root in one loop, and keeps them as
 * final fields. The private constructor leaves bind as the only way to build one.
 */
package pageheader;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/** Views of the book screen's page information (include 2131362479): sura, page number and juz. */
public final class PageHeaderBinding {
    public final View root;
    public final TextView suraName;
    public final TextView pageNumber;
    public final TextView juzName;

    private PageHeaderBinding(View root, TextView suraName, TextView pageNumber, TextView juzName) {
        this.root = root;
        this.suraName = suraName;
        this.pageNumber = pageNumber;
        this.juzName = juzName;
    }

    /** Throws when one of the three labels is missing. */
    public static PageHeaderBinding bind(View root) {
        // The order of ids fixes views[0..2], which the constructor takes as sura name, page
        // number and juz name. Reordering this array alone would swap the labels.
        int[] ids = {slm.pellemex.R.id.suraName, slm.pellemex.R.id.pageNumber, slm.pellemex.R.id.juzName};
        TextView[] views = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // Throwing inside the loop means no binding is returned until every label is
                // found, and the message names the first missing id.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new PageHeaderBinding(root, views[0], views[1], views[2]);
    }
}
