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
    public final ItemBinding topBar;
    public final QuranViewPager pager;
    public final FrameLayout pageContainer;
    public final LinearLayout bottomBar;
    public final LinearLayout toolbar;
    public final ItemBinding navBar;
    public final ReciteControlViews reciteBar;
    /**
     * reciteSlider is the PageHeaderBinding; the ReciteSliderView widget itself is kept separately
     * in reciteSliderView.
     */
    public final PageHeaderBinding reciteSlider;
    public final TextView pageLabel;
    public final ReciteSliderView reciteSliderView;
    public final FrameLayout overlay;
    /** The screen's top view, the one that is set as content. */
    public final FrameLayout layout;

    /**
     * Arguments are stored as given, with no null checks. root holds the aya-line highlight; the
     * screen's top view is layout.
     */
    public ReaderViews(FrameLayout layout, View root, FrameLayout pageContainer, ItemBinding topBar,
                       LinearLayout bottomBar, LinearLayout toolbar, ItemBinding navBar,
                       ReciteControlViews reciteBar, PageHeaderBinding reciteSlider,
                       TextView pageLabel, ReciteSliderView reciteSliderView, FrameLayout overlay,
                       QuranViewPager pager) {
        this.layout = layout;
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

    // The names the reader's code reads these views under.
    public View getAyaSelection() {
        return root;
    }

    /** The page views offset the highlight below their header through this name. */
    public View getAyaSelectionContainer() {
        return root;
    }

    public FrameLayout getMainFragmentContainer() {
        return pageContainer;
    }

    public LinearLayout getMenuShapeBottom() {
        return bottomBar;
    }

    public LinearLayout getMenuShapeTop() {
        return toolbar;
    }

    public FrameLayout getSearchContainer() {
        return overlay;
    }
}
