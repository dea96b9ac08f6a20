package app.pellemex.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import header.PageHeaderBinding;

import slm.pellemex.widget.QuranViewPager;
import slm.pellemex.widget.ReciteSliderView;

/** Top-level view references for the reader screen. */
public final class ReaderViews {
    /**
     * All fields are final and set once in the constructor, so the holder never changes after
     * construction.
     */
    public final View root;
    public final LocaleNameProvider topBar;
    public final QuranViewPager pager;
    public final FrameLayout pageContainer;
    public final LinearLayout bottomBar;
    public final LinearLayout toolbar;
    public final LocaleNameProvider navBar;
    public final ReciteControlViews reciteBar;
    /**
     * reciteSlider is the PageHeaderBinding; the ReciteSliderView widget itself is kept separately
     * in reciteSliderView.
     */
    public final PageHeaderBinding reciteSlider;
    public final TextView pageLabel;
    public final ReciteSliderView reciteSliderView;
    public final FrameLayout overlay;

    /**
     * Arguments are stored as given, with no null checks; only root is kept as the screen's top
     * view.
     */
    public ReaderViews(FrameLayout layout, View root, FrameLayout pageContainer, LocaleNameProvider topBar,
                       LinearLayout bottomBar, LinearLayout toolbar, LocaleNameProvider navBar,
                       ReciteControlViews reciteBar, PageHeaderBinding reciteSlider,
                       TextView pageLabel, ReciteSliderView reciteSliderView, FrameLayout overlay,
                       QuranViewPager pager) {
        this.root = root;
        this.pageContainer = pageContainer;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.toolbar = toolbar;
        this.navBar = navBar;
        this.reciteBar = reciteBar;
        this.reciteSlider = reciteSlider;
        this.pageLabel = pageLabel;
        this.reciteSliderView = reciteSliderView;
        this.overlay = overlay;
        this.pager = pager;
    }
}
