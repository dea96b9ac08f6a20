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
        MainActivity activity = open();
        QuranPageView page = QuranPageViewTest.pageView(activity, 1);
        QuranPageViewTest.waitForPicture(page);
        // The page measures itself 100 ms after it is built.
        idle(200);
        QuranImageView image = page.findViewById(R.id.pageImage);
        int width = image.getWidth();
        int height = image.getHeight();
        // Page 1's third aya ends at 28 % of the width and 55 % of the height; touch the text just
        // right of its marker, on the same line.
        float x = width * 0.30f;
        float y = height * 0.555f;
        int before = pixel(image, x + 2, y);

        long now = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();

        AyaDraw aya = page.presenter.getSelectedAya();
        assertEquals(1, aya.suraNumber);
        assertEquals(3, aya.ayaNumber);
        assertNotEquals(before, pixel(image, x + 2, y));
    }

    private static int pixel(QuranImageView image, float x, float y) {
        Bitmap bitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(bitmap));
        return bitmap.getPixel((int) x, (int) y);
    }
}
