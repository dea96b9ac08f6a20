/*
 * Holds the book screen's views, already found by the caller. The title bar and the page
 * information come as nested bindings of their own, and nothing here looks views up or checks
 * them.
 */
package bindings;

import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import headers.ActionBarBinding;
import pageheader.PageHeaderBinding;
import slm.pellemex.widget.ProgressLoadingView;

/**
 * Views of the book screen (layout 2131558458): title bar, tafsir and translation tabs, the pager
 * of book pages, its loading view and the page information.
 */
public final class FragmentBinding {
    public final LinearLayout root;
    public final ActionBarBinding header;
    public final AppBarLayout appBar;
    public final CheckedTextView tafserTab;
    public final CheckedTextView translationTab;
    public final ViewPager pager;
    public final CoordinatorLayout content;
    public final ProgressLoadingView progress;
    public final PageHeaderBinding pageInfo;

    /**
     * The nine references are stored as given and never changed. tafserTab and translationTab
     * share a type, so the compiler does not check their argument order.
     */
    public FragmentBinding(LinearLayout root, ActionBarBinding header, AppBarLayout appBar, CheckedTextView tafserTab,
                           CheckedTextView translationTab, ViewPager pager, CoordinatorLayout content,
                           ProgressLoadingView progress, PageHeaderBinding pageInfo) {
        this.root = root;
        this.header = header;
        this.appBar = appBar;
        this.tafserTab = tafserTab;
        this.translationTab = translationTab;
        this.pager = pager;
        this.content = content;
        this.progress = progress;
        this.pageInfo = pageInfo;
    }
}
