/*
 * Robolectric tests drive the index screen opened from the reader's index button. It has three
 * linked wheels for page, surah and juz. The wheels start on the reader's page, and turning any
 * one moves the other two. A confirm jumps the reader to the chosen page and closes the index.
 * Wheel items are zero-based, so assertWheels compares each against its one-based value minus 1.
 */
package slm.pellemex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static slm.pellemex.ReaderTestSupport.idle;
import static slm.pellemex.ReaderTestSupport.open;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kankan.wheel.widget.WheelView;
import slm.pellemex.activity.MainActivity;

/** The index's page, surah and juz wheels, from the reader's INDEX button. */
@RunWith(RobolectricTestRunner.class)
public class PagePickerFragmentTest {

    private static PagePickerFragment openIndex(MainActivity activity) {
        assertTrue(activity.binding.navBar.indexIcon.performClick());
        // The index must be resumed before its wheels are read.
        idle(100);
        PagePickerFragment picker = (PagePickerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(PagePickerFragment.class.getName());
        assertTrue(picker.isResumed());
        return picker;
    }

    private static void assertWheels(PagePickerFragment picker, int page, int surah, int juz) {
        assertEquals(page - 1, picker.binding.pageWheel.getCurrentItem());
        assertEquals(surah - 1, picker.binding.surahWheel.getCurrentItem());
        assertEquals(juz - 1, picker.binding.juzWheel.getCurrentItem());
    }

    @Test
    public void theWheelsOpenOnTheReadersPageAndItsSurahAndJuz() {
        MainActivity activity = open();
        activity.goToPage(77, -1, false);
        PagePickerFragment picker = openIndex(activity);
        // Page 77 sits in surah 4 and juz 4.
        assertWheels(picker, 77, 4, 4);
        WheelView surahWheel = picker.binding.surahWheel;
        // Surah entries read "number- name", taking the name from the surah-name array. Juz
        // entries read as the juz label followed by the number.
        assertEquals("4- " + activity.getResources().getStringArray(2130903067)[3],
                picker.surahNames[surahWheel.getCurrentItem()]);
        assertEquals(activity.getString(2131886388) + " 4", picker.juzNames[3]);
    }

    @Test
    public void turningOneWheelMovesTheOthers() {
        PagePickerFragment picker = openIndex(open());
        // Surah 2 moves the page wheel to page 2 and leaves juz 1.
        picker.binding.surahWheel.setCurrentItem(1);
        assertWheels(picker, 2, 2, 1);
        // Juz 3 moves the page wheel to page 42 and leaves the surah at 2.
        picker.binding.juzWheel.setCurrentItem(2);
        assertWheels(picker, 42, 2, 3);
        // Page 50 moves the surah wheel to 3 and keeps juz 3.
        picker.binding.pageWheel.setCurrentItem(49);
        assertWheels(picker, 50, 3, 3);
    }

    @Test
    public void confirmOpensTheChosenPageAndBackClosesTheIndex() {
        MainActivity activity = open();
        PagePickerFragment picker = openIndex(activity);
        picker.binding.surahWheel.setCurrentItem(1);
        assertTrue(picker.binding.confirmButton.performClick());
        idle(100);
        // Confirming surah 2 opens page 2, which is item 602, and removes the index screen.
        assertEquals(2, activity.presenter.currentPage);
        assertEquals(604 - 2, activity.binding.pager.getCurrentItem());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(PagePickerFragment.class.getName()));

        picker = openIndex(activity);
        // Reopening starts on the page just confirmed.
        assertWheels(picker, 2, 2, 1);
        // Clicking the view with this raw id removes the index and hides the main fragment
        // container.
        assertTrue(picker.rootView.findViewById(2131361806).performClick());
        idle(100);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(PagePickerFragment.class.getName()));
        assertEquals(View.GONE, activity.binding.getMainFragmentContainer().getVisibility());
    }
}
