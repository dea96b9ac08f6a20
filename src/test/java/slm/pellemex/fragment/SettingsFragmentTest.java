/*
 * Opens the reader under Robolectric on a tall w360dp-h900dp screen, opens the settings fragment
 * from the nav bar and reads the rows of its list. row does no layout of its own, so each position
 * it reads must already have a bound holder. pick clicks a row's content view to open its choice
 * dialog, takes the newest dialog, clicks an option in the list inside it and expects the dialog
 * to close. The tests check the seven titled rows and their default values, that picks and toggles
 * are saved and applied once the reader comes back, a language change restarting the activity, and
 * the back arrow.
 */
package slm.pellemex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static slm.pellemex.ReaderTestSupport.find;
import static slm.pellemex.ReaderTestSupport.idle;
import static slm.pellemex.ReaderTestSupport.open;
import static slm.pellemex.ReaderTestSupport.prefs;
import static slm.pellemex.ReaderTestSupport.text;
import static slm.pellemex.ReaderTestSupport.waitFor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import slm.pellemex.R;
import slm.pellemex.activity.MainActivity;
import slm.pellemex.core.model.TilawaMode;

/** The settings list, its choices and the reader applying them, from the reader's SETTINGS button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class SettingsFragmentTest {

    private static SettingsFragment openSettings(MainActivity activity) {
        // The click must be handled, and idling lets the fragment reach the resumed state checked
        // below.
        assertTrue(activity.binding.navBar.settingsIcon.performClick());
        idle(300);
        // Found by its class-name tag. A null result fails at isResumed.
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(SettingsFragment.class.getName());
        assertTrue(settings.isResumed());
        return settings;
    }

    private static View row(RecyclerView list, int position) {
        // Returns the bound row view. A position with no holder fails with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the list row's dialog and picks the option at position. */
    private static void pick(RecyclerView settingsList, int rowPosition, int position) {
        assertTrue(row(settingsList, rowPosition).findViewById(R.id.setting_content_view).performClick());
        idle(300);
        // ShadowDialog.getLatestDialog returns the most recently shown dialog, which is the one
        // the row click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The predicate accepts any RecyclerView found under the dialog's decor view, so the
        // dialog's option list is the one searched.
        row(find(dialog.getWindow().getDecorView(), RecyclerView.class, list -> true), position).performClick();
        idle(300);
        // Picking an option closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theListShowsEachSettingWithItsCurrentValue() {
        MainActivity activity = open();
        RecyclerView list = openSettings(activity).binding.recycler;
        int[] titles = {R.string.p_language, R.string.p_pellemex_type, R.string.p_pellemex_background, R.string.tilawa_mode,
                R.string.p_book_text_size, R.string.p_light_continuous, R.string.full_screen};
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            shown.add(text(row(list, i), R.id.setting_title_text));
        }
        List<String> expected = new ArrayList<>();
        for (int title : titles) {
            expected.add(activity.getString(title));
        }
        assertEquals(expected, shown);
        // The item count must equal the seven titles, so any extra row fails the test.
        assertEquals(titles.length, list.getAdapter().getItemCount());
        // Default values: the first language_show entry, the tilawa_continue mode, the second
        // book_text_size_show entry, and full screen unchecked.
        assertEquals(activity.getResources().getStringArray(R.array.language_show)[0], text(row(list, 0), R.id.setting_description_text));
        assertEquals(activity.getString(R.string.tilawa_continue), text(row(list, 3), R.id.setting_description_text));
        assertEquals(activity.getResources().getStringArray(R.array.book_text_size_show)[1], text(row(list, 4), R.id.setting_description_text));
        assertFalse(((CheckBox) row(list, 6).findViewById(R.id.setting_checkbox)).isChecked());
    }

    @Test
    public void aPickOrAToggleSavesTheValueAndTheReaderAppliesIt() {
        MainActivity activity = open();
        SettingsFragment settings = openSettings(activity);
        RecyclerView list = settings.binding.recycler;
        // Option 0 of the tilawa row is stored as the string "0", and the row shows the no-repeat
        // title right away.
        pick(list, 3, 0);
        assertEquals("0", prefs().store.get("", "KEY_TILAWA_MODE"));
        assertEquals(activity.getString(R.string.tilawa_no_repeat), text(row(list, 3), R.id.setting_description_text));
        // Clicking the content views of rows 6 and 5 toggles full screen and light continuous, and
        // each is saved as true.
        assertTrue(row(list, 6).findViewById(R.id.setting_content_view).performClick());
        assertTrue(row(list, 5).findViewById(R.id.setting_content_view).performClick());
        assertEquals(true, prefs().store.get(false, "KEY_FULL_SCREEN"));
        assertEquals(true, prefs().store.get(false, "KEY_LIGHT_CONTINUOUS"));

        // Going back leaves the settings screen. The values are checked once the reader has
        // settings loaded again.
        activity.onBackPressed();
        idle(300);
        settings = openSettings(activity);
        // The screen-on flag follows 1 s after the settings load, on a timer that counts real time.
        waitFor(() -> (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // The presenter turns the saved "0" into NO_REPEAT.
        assertEquals(TilawaMode.NO_REPEAT, activity.presenter.repeatMode);
        int flags = activity.getWindow().getAttributes().flags;
        // Full screen comes from the KEY_FULL_SCREEN toggle, and the screen-on flag from the light
        // continuous toggle.
        assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertEquals(activity.getString(R.string.tilawa_no_repeat), text(row(settings.binding.recycler, 3), R.id.setting_description_text));
    }

    @Test
    public void aNewLanguageRestartsTheReaderInThatLanguage() {
        MainActivity activity = open();
        // Option 1 of the language row is saved as "en".
        pick(openSettings(activity).binding.recycler, 0, 1);
        assertEquals("en", prefs().getLanguage());

        activity.onBackPressed();
        idle(300);
        // After going back and opening settings again, the reader is finishing and has queued a
        // new MainActivity.
        openSettings(activity);
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Building the reader from that intent gives English resources, so the settings string
        // reads "Settings".
        MainActivity english = open(restart);
        assertEquals("en", english.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Settings", english.getString(R.string.settings));
    }

    @Test
    public void theBackArrowClosesTheScreen() {
        MainActivity activity = open();
        SettingsFragment settings = openSettings(activity);
        // Clicking the back arrow removes the fragment and hides the main fragment container.
        assertTrue(settings.rootView.findViewById(2131361806).performClick());
        idle(300);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(SettingsFragment.class.getName()));
        assertEquals(View.GONE, activity.binding.getMainFragmentContainer().getVisibility());
    }
}
