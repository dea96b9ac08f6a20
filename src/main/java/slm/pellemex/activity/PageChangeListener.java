/*
 * Reacts to a page being selected in one of three ViewPagers, chosen by the kind code: 0 for the
 * main reader, 1 for the media picker and any other value for the media download tabs. Reader and
 * picker positions become page numbers as 604 minus the position, matching PagerAdapterImpl, so
 * position 0 is page 604. The reader branch syncs the recite slider with the player, announces the
 * start of a part, resets the aya selection and saves the page. The picker branch moves the reader
 * to the same page, and the download branch selects the matching tab. Scroll callbacks are
 * ignored.
 */
package slm.pellemex.activity;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import android.landoulsi.util.LLayoutUtil;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.pellemex.layout.ReaderViews;
import app.pellemex.layout.ReciteControlViews;

import slm.pellemex.fragment.MediaDownloadFragment;
import slm.pellemex.fragment.MediaPickerFragment;
import slm.pellemex.model.QuranMediaPlayer;
import slm.pellemex.persistance.PersistenceStore;
import slm.pellemex.presentation.main.MainPresenter;
import slm.pellemex.presentation.main.MainView;
import slm.pellemex.presentation.main.ViewReference;
import slm.pellemex.util.ExtensionsKt;

import quran.MushafPages;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final int kind;
    /**
     * Cast to MainActivity, MediaPickerFragment or MediaDownloadFragment according to kind.
     */
    public final Object kindOf;

    public PageChangeListener(int kind , Object kindOf) {
        this.kind = kind;
        this.kindOf = kindOf;
    }

    @Override
    public void onPageScrollStateChanged(int i4) {
    }

    @Override
    public void onPageScrolled(int i4, float f5, int i6) {
    }

    @Override
    public void onPageSelected(int i4) {
        View view;
        int i5 = this.kind;
        int i6 = -1;
        Object obj = this.kindOf;
        switch (i5) {
            case 0:
                MainPresenter presenter = ((MainActivity) obj).getPresenter();
                int i7 = presenter.currentPage = 604 - i4;
                QuranMediaPlayer quranMediaPlayer = (QuranMediaPlayer) presenter.player;
                // The slider is hidden when the page is not the one held in the player's index. It
                // is shown again when returning to that page while audio plays. A stopped player
                // on its own page leaves the slider as it was.
                if (i7 != quranMediaPlayer.index) {
                    MainView mainView = (MainView) presenter.view;
                    if (!(mainView == null || (view = (View) ((Map) ((MainActivity) mainView).viewReferences.getValue()).get(ViewReference.RECITE_SLIDER)) == null)) {
                        view.setVisibility(8);
                    }
                } else if (quranMediaPlayer.isPlaying()) {
                    MainView mainView2 = (MainView) presenter.view;
                    if (!(mainView2 == null || (view = (View) ((Map) ((MainActivity) mainView2).viewReferences.getValue()).get(ViewReference.RECITE_SLIDER)) == null)) {
                        view.setVisibility(0);
                    }
                }
                int i8 = presenter.currentPage;
                // Find which of the 30 parts, if any, starts on this page
                if (i8 > 0) {
                    for (int i9 = 0; i9 < 30; i9++) {
                        if (MushafPages.pages[i9] == i8) {
                            i6 = i9;
                            break;
                        }
                    }
                }
                // i6 stays -1 when no part starts on this page, giving i10 = 0 and no toast. A
                // match at array slot 0 gives part 1, shown as the string followed by " 1".
                int i10 = i6 + 1;
                if (i10 > 0) {
                    MainView mainView3 = (MainView) presenter.view;
                    if (mainView3 != null) {
                        MainActivity mainActivity = (MainActivity) mainView3;
                        ExtensionsKt.showShortToast((Context) mainActivity, mainActivity.getString(2131886388) + " " + i10);
                    }
                }
                // The aya selection goes back to 0 for the new page, and an unset binding throws.
                // The page is then saved under KEY_CURRENT_PAGE even when no view is attached.
                MainView mainView4 = (MainView) presenter.view;
                if (mainView4 != null) {
                    MainActivity mainActivity2 = (MainActivity) mainView4;
                    ReaderViews readerViews = mainActivity2.binding;
                    if (readerViews != null) {
                        readerViews.pageLabel.getText();
                        mainActivity2.updateAyaSelection(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                ((PersistenceStore) presenter.preferences.store).put(Integer.valueOf(presenter.currentPage), "KEY_CURRENT_PAGE");
                return;
            case 1:
                MediaPickerFragment mediaPickerFragment = (MediaPickerFragment) obj;
                // Uses the same page mapping as the reader. The main activity, if present, moves
                // to that page before the picker refreshes its own page info.
                int i11 = 604 - i4;
                MainActivity mainActivity3 = mediaPickerFragment.getMainActivity();
                if (mainActivity3 != null) {
                    mainActivity3.goToPage(i11, -1, true);
                }
                mediaPickerFragment.updatePageInfo(mediaPickerFragment.getCurrentPage());
                return;
            default:
                MediaDownloadFragment mediaDownloadFragment = (MediaDownloadFragment) obj;
                ReciteControlViews reciteControlViews = mediaDownloadFragment.binding;
                // An unset binding throws, and a pager with no adapter yet ignores the selection.
                if (reciteControlViews != null) {
                    PagerAdapter adapter = ((ViewPager) reciteControlViews.extraView).getAdapter();
                    if (adapter != null) {
                        Context context = mediaDownloadFragment.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        // When the screen reads right to left, the tab index is counted from the end. For
                        // example, with 4 tabs, position 0 selects tab 3.
                        mediaDownloadFragment.selectMediaTab(LLayoutUtil.isRightToLeft(context) ? adapter.getCount() - i4 - 1 : i4);
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
