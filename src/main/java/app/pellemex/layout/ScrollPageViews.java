/*
 * Keeps nine references for one page in final fields: a LinearLayout root, a ProgressLoadingView,
 * a QuranImageView, a ScrollView, a PageHeaderBinding and four plain Views. The constructor copies
 * each argument to the field of the same name without null checks, so swapping two View arguments
 * swaps which field a caller reads.
 */
package app.pellemex.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import header.PageHeaderBinding;

import slm.pellemex.widget.ProgressLoadingView;
import slm.pellemex.widget.QuranImageView;

/** Scroll-mode page set. */
public final class ScrollPageViews {
    public final LinearLayout root;
    public final View viewB;
    public final View viewC;
    public final ProgressLoadingView progress;
    public final QuranImageView image;
    public final ScrollView scroll;
    public final View viewG;
    public final View viewH;
    public final PageHeaderBinding stateHolder;

    public ScrollPageViews(LinearLayout root, View viewB, View viewC, ProgressLoadingView progress,
                           QuranImageView image, ScrollView scroll, View viewG, View viewH, PageHeaderBinding stateHolder) {
        this.root = root;
        this.viewB = viewB;
        this.viewC = viewC;
        this.progress = progress;
        this.image = image;
        this.scroll = scroll;
        this.viewG = viewG;
        this.viewH = viewH;
        this.stateHolder = stateHolder;
    }
}
