package slm.pellemex.widget.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static slm.pellemex.ReaderTestSupport.idle;
import static slm.pellemex.ReaderTestSupport.open;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import slm.pellemex.R;
import slm.pellemex.activity.MainActivity;
import slm.pellemex.presentation.page.AyaDraw;
import slm.pellemex.widget.QuranImageView;

/**
 * A touch on an aya of the page finds it from MadinaGreen.txt and AyatIndexed.txt and highlights
 * it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AyaTouchTest {

    @Test
    public void touchOnAnAyaHighlightsIt() {
        QuranPageView page = measured(open(), 1);
        QuranImageView image = page.findViewById(R.id.pageImage);
        int width = image.getWidth();
        int height = image.getHeight();
        // Page 1's third aya ends at 28 % of the width and 55 % of the height; touch the text just
        // right of its marker, on the same line.
        float x = width * 0.30f;
        float y = height * 0.555f;
        int before = pixel(image, x + 2, y);

        touch(image, x, y);

        AyaDraw aya = page.presenter.getSelectedAya();
        assertEquals(1, aya.suraNumber);
        assertEquals(3, aya.ayaNumber);
        assertNotEquals(before, pixel(image, x + 2, y));
    }

    @Test
    public void afterASwipeATouchFindsTheAyaOfThePageShown() {
        MainActivity activity = open();
        QuranImageView firstImage = measured(activity, 1).findViewById(R.id.pageImage);
        touch(firstImage, firstImage.getWidth() * 0.30f, firstImage.getHeight() * 0.555f);

        activity.binding.pager.setCurrentItem(604 - 3);
        QuranPageView page = measured(activity, 3);
        QuranImageView image = page.findViewById(R.id.pageImage);
        // Page 3's second aya, 2:7, ends at 27 % of the width and 15 % of the height.
        touch(image, image.getWidth() * 0.29f, image.getHeight() * 0.155f);

        AyaDraw aya = page.presenter.getSelectedAya();
        assertEquals(2, aya.suraNumber);
        assertEquals(7, aya.ayaNumber);
        // The page before ends with 2:5, its own last aya.
        AyaDraw last = page.presenter.getPreviousPageAyaDraws().get(4);
        assertEquals(2, last.suraNumber);
        assertEquals(5, last.ayaNumber);
    }

    /** The page view with its picture, once it has measured itself after layout. */
    private static QuranPageView measured(MainActivity activity, int number) {
        QuranPageView page = QuranPageViewTest.pageView(activity, number);
        QuranPageViewTest.waitForPicture(page);
        idle(200);
        return page;
    }

    private static void touch(QuranImageView image, float x, float y) {
        long now = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static int pixel(QuranImageView image, float x, float y) {
        Bitmap bitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(bitmap));
        return bitmap.getPixel((int) x, (int) y);
    }
}
