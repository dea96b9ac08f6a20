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
    public final FrameLayout root;
    /** The aya-line highlight that the reader moves over the page. */
    public final View ayaSelection;
    public final ItemBinding topBar;
    public final QuranViewPager pager;
    public final FrameLayout mainFragmentContainer;
    public final LinearLayout menuShapeBottom;
    public final LinearLayout menuShapeTop;
    public final ItemBinding navBar;
    public final ReciteControlViews reciteBar;
    /**
     * reciteSlider is the PageHeaderBinding; the ReciteSliderView widget itself is kept separately
     * in reciteSliderView.
     */
    public final PageHeaderBinding reciteSlider;
    public final TextView pageLabel;
    public final ReciteSliderView reciteSliderView;
    public final FrameLayout searchContainer;

    /**
     * Arguments are stored as given, with no null checks; root is the screen's top view.
     */
    public ReaderViews(FrameLayout root, View ayaSelection, FrameLayout mainFragmentContainer, ItemBinding topBar,
                       LinearLayout menuShapeBottom, LinearLayout menuShapeTop, ItemBinding navBar,
                       ReciteControlViews reciteBar, PageHeaderBinding reciteSlider,
                       TextView pageLabel, ReciteSliderView reciteSliderView, FrameLayout searchContainer,
                       QuranViewPager pager) {
        this.root = root;
        this.ayaSelection = ayaSelection;
        this.mainFragmentContainer = mainFragmentContainer;
        this.topBar = topBar;
        this.menuShapeBottom = menuShapeBottom;
        this.menuShapeTop = menuShapeTop;
        this.navBar = navBar;
        this.reciteBar = reciteBar;
        this.reciteSlider = reciteSlider;
        this.pageLabel = pageLabel;
        this.reciteSliderView = reciteSliderView;
        this.searchContainer = searchContainer;
        this.pager = pager;
    }
}
