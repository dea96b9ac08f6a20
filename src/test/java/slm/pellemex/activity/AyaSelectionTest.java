/*
 * Robolectric tests, on a 360 by 640 dp xxhdpi screen, check the reader's aya highlight. One test
 * drags it and expects it to snap to a line, save that line under "lastLineSelected", and hide
 * when dropped past the page. The other jumps to a page and line and expects the highlight on that
 * line. Both tests start from openMeasured, because touch positions and the expected lineTop are
 * derived from getScreenHeight split into 15 lines.
 */
package slm.pellemex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static slm.pellemex.ReaderTestSupport.idle;
import static slm.pellemex.ReaderTestSupport.open;
import static slm.pellemex.ReaderTestSupport.prefs;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The reader's side of aya selection: the line highlight is dragged between lines and shown on a jump's line. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AyaSelectionTest {

    /** The reader 1000 ms after it is shown. */
    private static MainActivity openMeasured() {
        MainActivity activity = open();
        // This wait lets the shown page lay out and report its height. Without it the height could
        // still be 0, lineTop would collapse to the bare offset, and every touch would land on
        // line one.
        idle(700);
        // The shown page measures itself and hands the page height to the reader.
        assertTrue(activity.getScreenHeight() > 0);
        return activity;
    }

    /**
     * Builds a single-pointer event at x 10 and dispatches it straight to the view. A freshly
     * obtained event has no offset, so its raw Y equals the Y given. The event is recycled
     * afterwards because obtain draws from a shared pool.
     */
    private static void touch(View view, int action, float rawY) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10f, rawY, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static int lineTop(MainActivity activity, int line) {
        return activity.getScreenHeight() / 15 * (line - 1) + activity.getAyaSelectionOffset();
    }

    @Test
    public void aDragSnapsTheHighlightToALineAndRemembersIt() {
        MainActivity activity = openMeasured();
        View highlight = activity.binding.getAyaSelection();
        activity.updateAyaSelection(2);
        float lineHeight = activity.getScreenHeight() / 15f;

        touch(highlight, MotionEvent.ACTION_DOWN, lineHeight * 2);
        touch(highlight, MotionEvent.ACTION_MOVE, lineHeight * 4.8f);
        touch(highlight, MotionEvent.ACTION_UP, lineHeight * 5.1f);
        assertEquals(5, (int) prefs().store.get(0, "lastLineSelected"));
        assertEquals(View.VISIBLE, highlight.getVisibility());
        assertEquals(lineTop(activity, 5), ((FrameLayout.LayoutParams) highlight.getLayoutParams()).topMargin);

        // A release at 17 line heights is beyond the page's 15 lines, and the highlight is then
        // expected to be hidden rather than snapped.
        touch(highlight, MotionEvent.ACTION_DOWN, lineHeight * 5);
        touch(highlight, MotionEvent.ACTION_UP, lineHeight * 17);
        assertEquals(View.GONE, highlight.getVisibility());
    }

    @Test
    public void aJumpToALineHighlightsItOnceThePageSettles() {
        MainActivity activity = openMeasured();
        activity.goToPage(3, 5, true);
        idle(250);
        // The pager runs right to left: item = 604 − page, so page 3 is item 601.
        assertEquals(604 - 3, activity.binding.pager.getCurrentItem());
        View highlight = activity.binding.getAyaSelection();
        assertEquals(View.VISIBLE, highlight.getVisibility());
        assertEquals(lineTop(activity, 5), ((FrameLayout.LayoutParams) highlight.getLayoutParams()).topMargin);
    }
}
