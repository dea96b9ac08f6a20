/*
 * Robolectric tests check the reader's start and its pages. A first launch asks for the language
 * before the pager gets its adapter, and a later launch restores the saved page. They also check
 * that the 604-page pager runs right to left, that a swipe saves the page and toasts a juz start,
 * and that goToPage keeps within the mushaf and records long jumps. Further tests cover launch
 * extras and what destroy releases. Throughout, the pager item for page p is 604 − p.
 */
package slm.pellemex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static slm.pellemex.ReaderTestSupport.idle;
import static slm.pellemex.ReaderTestSupport.open;
import static slm.pellemex.ReaderTestSupport.prefs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import slm.pellemex.core.model.Recent;
import slm.pellemex.fragment.PagePickerFragment;
import slm.pellemex.widget.page.QuranPageView;

/** The reader opens from MainActivity, shows the pages and moves between them. */
@RunWith(RobolectricTestRunner.class)
public class ReaderScreenTest {

    @Test
    public void firstLaunchAsksTheLanguageAndALaterLaunchRestoresTheSavedPage() {
        // With no "languageChosen" stored, setup shows the language dialog, and the pager stays
        // without an adapter until a choice is made.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(first.binding.pager.getAdapter());
        // Idling lets the dialog's list lay out, so getChildAt(0) has a row to click.
        idle();
        ListView languages = ((AlertDialog) dialog).getListView();
        // Arabic, the language the app starts in, so the reader opens in place.
        languages.performItemClick(languages.getChildAt(0), 0, 0);
        assertTrue(prefs().store.get(false, "languageChosen"));
        assertEquals("ar", prefs().getLanguage());
        // Choosing the language opens the reader on page 1, which is the last item, 603, because
        // the pager runs right to left.
        assertEquals(603, first.binding.pager.getCurrentItem());

        // The second launch reads the stored page 50 and shows item 604 − 50 = 554.
        prefs().store.put(50, "KEY_CURRENT_PAGE");
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(50, later.presenter.currentPage);
        assertEquals(604 - 50, later.binding.pager.getCurrentItem());
    }

    @Test
    public void thePagerHolds604PagesRightToLeft() {
        MainActivity activity = open();
        assertEquals(604, activity.binding.pager.getAdapter().getCount());
        assertEquals(603, activity.binding.pager.getCurrentItem());
        boolean pageShown = false;
        // At least one pager child must be a page view, which shows the adapter built real pages.
        for (int i = 0; i < activity.binding.pager.getChildCount(); i++) {
            pageShown |= activity.binding.pager.getChildAt(i) instanceof QuranPageView;
        }
        assertTrue(pageShown);
    }

    @Test
    public void aSwipeSavesThePageAndAnnouncesAJuzStart() {
        MainActivity activity = open();
        // A jump with a line shows the highlight, so the swipe below can be seen to hide it.
        activity.goToPage(3, 4, false);
        idle(300);
        assertEquals(View.VISIBLE, activity.binding.getAyaSelection().getVisibility());

        // Page 22 starts juz 2.
        activity.binding.pager.setCurrentItem(604 - 22);
        idle();
        assertEquals(22, (int) prefs().store.get(1, "KEY_CURRENT_PAGE"));
        // The toast is the juz label resource followed by the juz number.
        assertEquals(activity.getString(2131886388) + " 2", ShadowToast.getTextOfLatestToast());
        // Changing the page by swipe hides the aya highlight.
        assertEquals(View.GONE, activity.binding.getAyaSelection().getVisibility());
    }

    @Test
    public void aJumpStaysInsideTheMushafAndLongJumpsAreRecorded() {
        MainActivity activity = open();
        // A page past 604 lands on page 1.
        activity.goToPage(605, -1, false);
        assertEquals(1, activity.presenter.currentPage);

        activity.goToPage(4, -1, false);
        // A jump from 1 to 4 is not recorded as a recent page.
        assertTrue(prefs().getRecentPages().isEmpty());
        // There are twelve jumps, from 10 to 120. The list is capped at 10 entries, and its tenth
        // entry is 110 while the pager ends on 120, so the last destination is not the tenth
        // entry.
        for (int page = 10; page <= 120; page += 10) {
            activity.goToPage(page, -1, false);
        }
        List<Recent> recents = prefs().getRecentPages();
        assertEquals(10, recents.size());
        assertEquals(110, recents.get(9).page);
        assertEquals(604 - 120, activity.binding.pager.getCurrentItem());
    }

    @Test
    public void launchIntentsOpenAPageOrAScreen() {
        // Marks the language as chosen so no dialog blocks the launch.
        prefs().store.put(true, "languageChosen");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, intent.putExtra("EXTRA_PAGE", 100)).setup();
        MainActivity activity = controller.get();
        assertEquals(100, activity.presenter.currentPage);
        // EXTRA_PAGE 100 gives item 604 − 100 = 504.
        assertEquals(504, activity.binding.pager.getCurrentItem());
        // The extra is removed from the intent once it has been used.
        assertFalse(activity.getIntent().hasExtra("EXTRA_PAGE"));

        // A new intent with a fragment class opens that screen in the main container.
        controller.newIntent(new Intent().putExtra("EXTRA_FRAGMENT", PagePickerFragment.class));
        idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(PagePickerFragment.class.getName()));
        assertEquals(View.VISIBLE, activity.binding.getMainFragmentContainer().getVisibility());
    }

    @Test
    public void destroyDetachesThePresenterAndEmptiesTheCache() throws Exception {
        prefs().store.put(true, "languageChosen");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // A file put in the cache dir before destroy must be gone afterwards.
        File cached = new File(activity.getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());
        controller.pause().stop().destroy();
        // Destroy clears the presenter's view reference.
        assertNull(activity.presenter.view);
        assertFalse(cached.exists());
    }
}
