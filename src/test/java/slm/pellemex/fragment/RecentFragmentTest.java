/*
 * Drives the recent pages dialog under Robolectric. readAndJump makes the reader record pages by
 * jumping between them. openRecent clicks the top-bar icon and fetches the dialog fragment by its
 * class-name tag. listedPages, row and iconOf read back the dialog's entries, its bound rows and
 * the resource behind a sort icon. Each test builds its state in the same order: jumps, then the
 * dialog, then clicks on it. The tests check the recorded list and a row's text, sorting both
 * ways, selection, opening an entry and clearing the list.
 */
package slm.pellemex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static slm.pellemex.ReaderTestSupport.idle;
import static slm.pellemex.ReaderTestSupport.open;
import static slm.pellemex.ReaderTestSupport.prefs;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import slm.pellemex.R;
import slm.pellemex.activity.MainActivity;
import slm.pellemex.core.model.Recent;
import slm.pellemex.widget.row.RecentRowView;

/** The recent pages dialog, from the reader's RECENT button. */
@RunWith(RobolectricTestRunner.class)
public class RecentFragmentTest {

    /** The reader after jumps 1 -> 300 -> 50 -> 100, which leave pages 1, 300 and 50 in that order. */
    private static MainActivity readAndJump() throws InterruptedException {
        MainActivity activity = open();
        for (int page : new int[] {300, 50, 100}) {
            // The short pause keeps the jumps apart in time. The sort test's reversed order 50,
            // 300, 1 relies on each recorded entry being later than the one before.
            Thread.sleep(5);
            activity.goToPage(page, -1, false);
        }
        // Lets work posted by the jumps run before the tests read the preferences or open the
        // dialog.
        idle(100);
        return activity;
    }

    private static RecentFragment openRecent(MainActivity activity) {
        // performClick returns true only when a click listener is attached, so this also fails if
        // the icon is not wired.
        assertTrue(activity.binding.topBar.recentIcon.performClick());
        // Gives the fragment transaction time to commit and the dialog time to show before the
        // lookup.
        idle(300);
        // The lookup only works if the fragment was added under its class name as tag. A null here
        // fails at getDialog.
        RecentFragment recent = (RecentFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(RecentFragment.class.getName());
        assertTrue(recent.getDialog().isShowing());
        return recent;
    }

    private static List<Integer> listedPages(RecentFragment recent) {
        List<Integer> pages = new ArrayList<>();
        // Entries are held as plain Objects and cast to Recent, so any other element type fails
        // the test with a ClassCastException.
        for (Object entry : recent.recentList) {
            pages.add(((Recent) entry).page);
        }
        return pages;
    }

    private static RecentRowView row(RecentFragment recent, int position) {
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, which
        // would fail on itemView. The tests read only positions 0 to 2.
        RecyclerView.ViewHolder holder = recent.binding.h.findViewHolderForAdapterPosition(position);
        return (RecentRowView) holder.itemView;
    }

    private static int iconOf(AppCompatImageView icon) {
        // The shadow remembers the resource the drawable was inflated from, so the icons can be
        // compared with R.drawable ids.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void jumpsRecordThePagesLeftAndTheDialogListsThem() throws InterruptedException {
        MainActivity activity = readAndJump();
        // Three entries come from the three jumps. Page 100, where the reader ends, is not among
        // them.
        assertEquals(3, prefs().getRecentPages().size());
        RecentFragment recent = openRecent(activity);
        assertEquals(List.of(1, 300, 50), listedPages(recent));
        String juz = activity.getString(R.string.list_ayah_text);
        // The expected title for page 300 is its number, the name at index 17 of surah_names, and
        // the list_ayah_text string followed by 15, all joined by ", ".
        assertEquals("300, " + activity.getResources().getStringArray(R.array.surah_names)[17] + ", " + juz + " 15",
                ((TextView) row(recent, 1).findViewById(R.id.recent_title_text)).getText().toString());
        // matches covers the whole string, so the date view must hold exactly two digits, a colon
        // and two digits.
        assertTrue(((TextView) row(recent, 1).findViewById(R.id.recent_date_text)).getText().toString().matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void eachColumnSortsByItselfBothWays() throws InterruptedException {
        RecentFragment recent = openRecent(readAndJump());
        // Before any click the list keeps the order the pages were left in, and the ascending
        // drawable is shown.
        assertEquals(R.drawable.ascending, iconOf(recent.binding.d));

        recent.binding.g.performClick();
        // A first click on the other control reverses that order to 50, 300, 1, and the icon turns
        // to descending.
        assertEquals(List.of(50, 300, 1), listedPages(recent));
        assertEquals(R.drawable.descending, iconOf(recent.binding.d));

        recent.binding.f.performClick();
        // Switching controls sorts by page number ascending, shows the other icon and hides the
        // first one.
        assertEquals(List.of(1, 50, 300), listedPages(recent));
        assertEquals(View.VISIBLE, recent.binding.e.getVisibility());
        assertEquals(View.GONE, recent.binding.d.getVisibility());
        assertEquals(R.drawable.ascending, iconOf(recent.binding.e));

        recent.binding.f.performClick();
        // A second click on the same control reverses the direction, giving 300, 50, 1.
        assertEquals(List.of(300, 50, 1), listedPages(recent));
        assertEquals(R.drawable.descending, iconOf(recent.binding.e));

        recent.binding.g.performClick();
        // Going back to the first control starts again at ascending and restores the original
        // order.
        assertEquals(List.of(1, 300, 50), listedPages(recent));
        assertEquals(R.drawable.ascending, iconOf(recent.binding.d));
    }

    @Test
    public void selectAllGoToAndClear() throws InterruptedException {
        MainActivity activity = readAndJump();
        RecentFragment recent = openRecent(activity);
        // The select-all box checks every row, so each of the three rows is asserted below.
        recent.binding.b.checkBox.performClick();
        idle(100);
        for (int i = 0; i < 3; i++) {
            assertTrue(row(recent, i).isChecked());
        }
        // Unchecking one row clears the select-all box. entries then counts the two rows still
        // checked.
        row(recent, 2).setChecked(false);
        assertFalse(recent.binding.b.checkBox.isChecked());
        assertEquals(2, recent.entries.size());

        // Row 1 holds page 300 in the default order. Clicking it moves the reader there and
        // dismisses the dialog.
        assertTrue(row(recent, 1).performClick());
        idle(300);
        assertEquals(300, activity.presenter.currentPage);
        assertFalse(recent.isAdded());

        // The dialog closed after the jump, so it is opened again before the clearing click. That
        // click empties the recorded pages and closes the dialog.
        recent = openRecent(activity);
        recent.binding.c.performClick();
        idle(300);
        assertTrue(prefs().getRecentPages().isEmpty());
        assertFalse(recent.isAdded());
    }
}
