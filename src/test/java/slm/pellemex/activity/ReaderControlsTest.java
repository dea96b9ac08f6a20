/*
 * Robolectric tests drive the reader's top bar, nav bar and recite bar and check what each opens
 * or shows. They also check the menu's auto-hide timer, the order in which back closes things, and
 * the full-screen and keep-screen-on window flags taken from preferences. Timed behaviour is
 * checked through waitFor, which sleeps real time and then drains the main looper. The shown
 * helper finds a screen by the class-name tag it is added under. UserPreferences.nightMode is
 * static and so outlives a test, so dayMode resets it after each one.
 */
package slm.pellemex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static slm.pellemex.ReaderTestSupport.click;
import static slm.pellemex.ReaderTestSupport.idle;
import static slm.pellemex.ReaderTestSupport.open;
import static slm.pellemex.ReaderTestSupport.prefs;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import slm.pellemex.fragment.FavoriteFragment;
import slm.pellemex.fragment.SearchFragment;
import slm.pellemex.fragment.SettingsFragment;
import slm.pellemex.service.AudioService;
import storage.UserPreferences;

/** The reader's menu, its buttons, the back key and the window settings. */
@RunWith(RobolectricTestRunner.class)
public class ReaderControlsTest {

    /** Waits for the reader's timers, which count real time off the main thread. */
    private static void waitFor(long millis) {
        try {
            // The extra 200 ms of slack means a timer of the given length has surely fired before
            // idle runs the work it posted.
            Thread.sleep(millis + 200);
        } catch (InterruptedException e) {
            // An interruption fails the test instead of letting it assert before the wait is over.
            throw new AssertionError(e);
        }
        idle();
    }

    private static Fragment shown(MainActivity activity, Class<?> screen) {
        // Returns null when that screen is not currently added.
        return activity.getSupportFragmentManager().findFragmentByTag(screen.getName());
    }

    @After
    public void dayMode() {
        // The night-mode test sets this static to true, and without the reset later tests would
        // open in night mode.
        UserPreferences.nightMode = false;
    }

    @Test
    public void theMenuTogglesAndHidesAfterFiveSecondsWhileTheReaderIsShown() {
        MainActivity activity = open();
        // Preparing the menu shows both menu shapes and starts the 5-second hide timer.
        activity.onPrepareOptionsMenu(new RoboMenu(activity));
        assertEquals(View.VISIBLE, activity.binding.getMenuShapeTop().getVisibility());
        assertEquals(View.VISIBLE, activity.binding.getMenuShapeBottom().getVisibility());
        waitFor(5000);
        assertFalse(activity.isMenuVisible());

        // While the settings screen is open, the menu stays visible past 5 seconds. The auto-hide
        // applies only while the reader itself is shown.
        click(activity.binding.navBar.settingsIcon);
        activity.setMenuVisible(true);
        waitFor(5000);
        assertTrue(activity.isMenuVisible());

        activity.onBackPressed();
        // idle(0) runs the fragment pop that back posts, so isMainContentShown reflects the return
        // to the reader.
        idle(0);
        assertTrue(activity.isMainContentShown());
        activity.setMenuVisible(false);
        // Preparing the menu again restarts the timer, which hides the menu once the reader is
        // back.
        activity.onPrepareOptionsMenu(new RoboMenu(activity));
        waitFor(5000);
        assertFalse(activity.isMenuVisible());
    }

    @Test
    public void theMenuButtonsOpenTheirScreensAndDialogs() {
        MainActivity activity = open();
        click(activity.binding.topBar.recentIcon);
        // The string is looked up by name at run time. With no recent pages recorded, the recent
        // button only shows this toast.
        assertEquals(activity.getString(activity.getResources().getIdentifier("no_recent", "string", activity.getPackageName())),
                ShadowToast.getTextOfLatestToast());

        click(activity.binding.topBar.bookmarkIcon);
        assertTrue(((FavoriteFragment) shown(activity, FavoriteFragment.class)).getShowsDialog());

        click(activity.binding.navBar.settingsIcon);
        assertNotNull(shown(activity, SettingsFragment.class));
        assertEquals(View.VISIBLE, activity.binding.getMainFragmentContainer().getVisibility());

        click(activity.binding.navBar.searchIcon);
        // The search screen's id equals its container's id, which shows it was added into the
        // search container rather than the main one.
        assertEquals(activity.binding.getSearchContainer().getId(), shown(activity, SearchFragment.class).getId());
        assertEquals(View.VISIBLE, activity.binding.getSearchContainer().getVisibility());
    }

    @Test
    public void theTopButtonsSwitchNightModeAndTheOrientation() {
        MainActivity activity = open();
        click(activity.binding.topBar.invertIcon);
        assertTrue(UserPreferences.nightMode);
        // The invert button flips the static night-mode flag and also switches the activity to a
        // different theme resource.
        assertEquals(2131099680, activity.themeResId);

        click(activity.binding.topBar.rotateIcon);
        // The orientation is checked only after a 300 ms wait, so the request is not expected
        // right after the click.
        waitFor(300);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void theRecitationButtonsShowAndHideTheReciteBar() {
        MainActivity activity = open();
        click(activity.binding.topBar.mediaPlayerIcon);
        assertEquals(AudioService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertEquals(View.VISIBLE, activity.binding.reciteBar.root.getVisibility());
        // The recite bar takes the nav bar's place while recitation is shown.
        assertEquals(View.GONE, activity.binding.navBar.root.getVisibility());

        click(activity.binding.reciteBar.getVolumeButton());
        assertEquals(View.VISIBLE, activity.binding.reciteBar.getVolumeControlBar().getVisibility());
        // The volume bar hides itself after 3 seconds.
        waitFor(3000);
        assertEquals(View.GONE, activity.binding.reciteBar.getVolumeControlBar().getVisibility());

        click(activity.binding.reciteBar.getMediaCloseButton());
        assertEquals(View.GONE, activity.binding.reciteBar.root.getVisibility());
        // Closing recitation hides the recite bar and leaves the top bar shown.
        assertEquals(View.VISIBLE, activity.binding.topBar.root.getVisibility());
    }

    @Test
    public void backClosesSearchThenTheScreenThenTheMenuThenLeaves() {
        // A separate activity is used for each half, so the search case does not affect the later
        // back order.
        MainActivity searching = open();
        click(searching.binding.navBar.searchIcon);
        searching.onBackPressed();
        assertEquals(View.GONE, searching.binding.getSearchContainer().getVisibility());
        // Back only closes search here and does not finish the activity.
        assertFalse(searching.isFinishing());

        MainActivity reader = open();
        click(reader.binding.navBar.settingsIcon);
        reader.setMenuVisible(true);
        reader.onBackPressed();
        // Each back closes one layer, in this order: the settings screen first, then the menu, and
        // only then does the activity finish.
        idle(0);
        assertNull(shown(reader, SettingsFragment.class));
        assertEquals(View.GONE, reader.binding.getMainFragmentContainer().getVisibility());
        assertTrue(reader.isMenuVisible());
        reader.onBackPressed();
        assertFalse(reader.isMenuVisible());
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void theWindowFollowsTheFullScreenAndScreenOnSettings() {
        // Both preferences are stored before open, so the window flags are applied at start.
        prefs().store.put(true, "KEY_FULL_SCREEN");
        prefs().store.put(true, "KEY_LIGHT_CONTINUOUS");
        MainActivity activity = open();
        waitFor(1000);
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        prefs().store.put(false, "KEY_LIGHT_CONTINUOUS");
        prefs().store.put(false, "KEY_FULL_SCREEN");
        // A configuration change makes the reader re-read both preferences. After the wait, both
        // flags are cleared together.
        activity.onConfigurationChanged(new Configuration(activity.getResources().getConfiguration()));
        waitFor(1000);
        flags = activity.getWindow().getAttributes().flags;
        assertEquals(0, flags & (WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
    }
}
