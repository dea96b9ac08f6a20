/*
 * Builds the page views for three pagers, chosen by type: 0 makes QuranPageView pages for
 * MainActivity, 1 makes BookPageView pages for MediaPickerFragment, and 2 or higher makes
 * DownloadPageView tabs for MediaDownloadFragment. The first constructor fixes the count at 604
 * and takes the type. The second sets type 2 and takes the count from the caller. Each call to
 * getItem creates a new view.
 */
package slm.pellemex.activity;

import android.view.View;

import java.util.Objects;

import pager.ViewPagerAdapter;

import slm.pellemex.fragment.MediaDownloadFragment;
import slm.pellemex.fragment.MediaPickerFragment;
import slm.pellemex.util.ExtensionsKt;
import slm.pellemex.widget.page.BookPageView;
import slm.pellemex.widget.page.DownloadPageView;
import slm.pellemex.widget.page.QuranPageView;

public final class PagerAdapterImpl extends ViewPagerAdapter {
    public final int type;
    public final Object referenz;

    public PagerAdapterImpl(int i4 , Object referenz) {
        super(604);
        this.type = i4;
        this.referenz = referenz;
    }

    public PagerAdapterImpl(MediaDownloadFragment mediaDownloadFragment, int i4) {
        super(i4);
        this.type = 2;
        this.referenz = mediaDownloadFragment;
    }

    @Override
    public View getItem(int i4) {
        int i5 = this.type;
        Object obj = this.referenz;
        // Pages run right to left, so position 0 shows the last page
        switch (i5) {
            // For example, position 3 becomes page 601 and position 603 becomes page 1.
            case 0:
                MainActivity mainActivity = (MainActivity) obj;
                return new QuranPageView(Objects.requireNonNull(mainActivity), 604 - i4, mainActivity);
            case 1:
                MediaPickerFragment mediaPickerFragment = (MediaPickerFragment) obj;
                return new BookPageView(mediaPickerFragment, 604 - i4, mediaPickerFragment.currentMedia);
            default:
                // The position is converted with mirrorIndex against mediaTypes.size(), and the
                // resulting index picks the type string that the download page shows.
                MediaDownloadFragment mediaDownloadFragment = (MediaDownloadFragment) obj;
                return new DownloadPageView(mediaDownloadFragment, (String) mediaDownloadFragment.mediaTypes.get(ExtensionsKt.mirrorIndex(mediaDownloadFragment.requireContext(), mediaDownloadFragment.mediaTypes.size(), i4)));
        }
    }
}
