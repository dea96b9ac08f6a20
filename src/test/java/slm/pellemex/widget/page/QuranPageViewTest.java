/*
 * Checks how pages of the reader load and show their picture under Robolectric with native
 * graphics and a fixed screen size: a page view is found by its presenter's page number, then
 * polled until the image's background is a bitmap and the loading view is gone, and pixels and
 * header texts are read from it. UserPreferences.nightMode and PellemexFileReader.decryptionKey
 * are statics that tests set, so tearDown restores them after each test. pageView and
 * waitForPicture are static so AyaTouchTest can reuse them.
 */
package slm.pellemex.widget.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static slm.pellemex.ReaderTestSupport.encrypt;
import static slm.pellemex.ReaderTestSupport.find;
import static slm.pellemex.ReaderTestSupport.idle;
import static slm.pellemex.ReaderTestSupport.open;
import static slm.pellemex.ReaderTestSupport.prefs;
import static slm.pellemex.ReaderTestSupport.waitFor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import slm.pellemex.R;
import slm.pellemex.activity.MainActivity;
import slm.pellemex.manager.PellemexFileReader;
import slm.pellemex.widget.QuranImageView;
import storage.UserPreferences;

/**
 * The reader's pages: each loads its picture through PagePresenter, MediaPresenter and MediaLoader,
 * shows its header, is recoloured in night mode, and offers a retry when its picture is missing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class QuranPageViewTest {
    /**
     * The same key is set as the reader's decryption key and used to encrypt the copied picture,
     * so the two must match.
     */
    private static final String KEY = "0123456789abcdef";

    /**
     * Both fields are static and outlive one test, so leaving them set would change how later
     * tests load pages.
     */
    @After
    public void tearDown() {
        UserPreferences.nightMode = false;
        PellemexFileReader.decryptionKey = "";
    }

    @Test
    public void firstPageShowsItsPictureAndHeader() {
        MainActivity activity = open();
        QuranPageView page = pageView(activity, 1);
        Bitmap picture = waitForPicture(page);

        assertEquals("1", ((TextView) page.findViewById(R.id.pageNumber)).getText().toString());
        String firstSura = activity.getResources().getStringArray(R.array.list_sura_names)[0];
        assertTrue(((TextView) page.findViewById(R.id.pageCenteredText)).getText().toString().contains(firstSura));
        assertTrue(((TextView) page.findViewById(R.id.juzNumber)).getText().toString().contains("1"));
        // A gone loading view is part of the loaded state waitForPicture waits for.
        assertEquals(View.GONE, page.findViewById(R.id.loadingView).getVisibility());
        // The bundled page is white inside its frame; by day it keeps its colours.
        assertEquals(0xFFFFFFFF, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
    }

    @Test
    public void nightModeInvertsThePage() {
        MainActivity activity = open();
        waitForPicture(pageView(activity, 1));

        activity.binding.topBar.invertIcon.performClick();
        // The menu handles its clicks 50 ms later.
        idle(100);
        // The page is fetched and awaited again because night mode replaces the picture; reading
        // the old bitmap could still show white.
        Bitmap picture = waitForPicture(pageView(activity, 1));

        assertTrue(UserPreferences.nightMode);
        // Black at the centre, where day mode gives white, shows the colours were inverted.
        assertEquals(0xFF000000, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
    }

    @Test
    public void missingPictureShowsRetryAndRetryLoadsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The preference, key and missing network are all set before open(), so the reader starts
        // with them and finds no picture for page 1.
        prefs().store.put("hafs_tajweed_600_900", "images/");
        PellemexFileReader.decryptionKey = KEY;
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        MainActivity activity = open();
        QuranPageView page = pageView(activity, 1);
        idle();
        // Not on the device and no network to fetch it: the page offers a retry.
        View retry = page.findViewById(R.id.btnTryAgain);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layoutFail).getVisibility());
        assertTrue(retry.isShown());

        // The encrypted picture arrives on the storage, and the retry loads it.
        File file = new File(page.presenter.imageMedia.getPagePath(1));
        file.getParentFile().mkdirs();
        // The bundled page asset is encrypted with KEY and written there, giving the reader a
        // picture it can decrypt.
        try (InputStream in = context.getAssets().open("quran_data/images/hafs_madina_green/1.qur");
             FileOutputStream out = new FileOutputStream(file)) {
            out.write(encrypt(KEY, in.readAllBytes()));
        }
        retry.performClick();

        waitForPicture(page);
        assertEquals(View.GONE, page.findViewById(R.id.loadingView).getVisibility());
    }

    /**
     * Idling first lets the pager build its pages; the search runs over the whole window, and a
     * missing page fails the test with its number.
     */
    static QuranPageView pageView(MainActivity activity, int number) {
        idle();
        QuranPageView found = find(activity.getWindow().getDecorView(), QuranPageView.class,
                view -> view.presenter.getPageNumber() == number);
        if (found == null) {
            throw new AssertionError("no view for page " + number);
        }
        return found;
    }

    /**
     * Polls until the background is a BitmapDrawable and loading has ended, then idles once more
     * so the returned bitmap is the one drawn.
     */
    static Bitmap waitForPicture(QuranPageView page) {
        QuranImageView image = page.findViewById(R.id.pageImage);
        waitFor(() -> image.getBackground() instanceof BitmapDrawable
                && page.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        idle();
        Drawable background = image.getBackground();
        return ((BitmapDrawable) background).getBitmap();
    }
}
