/*
 * Robolectric tests drive the bookmarks dialog opened from the reader's bookmark button. They
 * check the seeded and listed favorites, and adding, naming, cancelling, updating, deleting and
 * jumping to a favorite. Stored favorites are read back through names as "page:line:name" strings,
 * and each row's controls are reached through row and click by raw view ids. Most steps idle
 * afterwards so the dialog's list can rebind before the next check.
 */
package slm.pellemex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static slm.pellemex.ReaderTestSupport.idle;
import static slm.pellemex.ReaderTestSupport.open;
import static slm.pellemex.ReaderTestSupport.prefs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import slm.pellemex.R;
import slm.pellemex.activity.MainActivity;
import slm.pellemex.core.model.Favorite;

/** The bookmarks dialog, from the reader's BOOKMARK button. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteFragmentTest {
    /**
     * These are raw resource ids of the views inside one favorite row.
     */
    private static final int NAME = 2131362214, DETAILS = 2131362276, EDIT = 2131362320, DONE = 2131362005,
            CANCEL = 2131361917, DELETE = 2131361918, GOTO = 2131361919, UPDATE = 2131361920;

    private static FavoriteFragment openFavorites(MainActivity activity) {
        // The 300 ms idle lets the dialog show before isShowing is checked.
        assertTrue(activity.binding.topBar.bookmarkIcon.performClick());
        idle(300);
        FavoriteFragment favorites = (FavoriteFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(FavoriteFragment.class.getName());
        assertTrue(favorites.getDialog().isShowing());
        return favorites;
    }

    private static View row(FavoriteFragment favorites, int position) {
        // findViewHolderForAdapterPosition has no holder for a position that is not laid out, so
        // rows far down are scrolled to first.
        return favorites.binding.o.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View row, int id) {
        assertTrue(row.findViewById(id).performClick());
        // The 400 ms idle lets the row's action finish and the list rebind.
        idle(400);
    }

    private static List<String> names() {
        // The "page:line:name" form lets a whole stored list be compared with one List.of.
        List<String> names = new ArrayList<>();
        for (Favorite favorite : prefs().getFavorites()) {
            names.add(favorite.page + ":" + favorite.line + ":" + favorite.name);
        }
        return names;
    }

    @Test
    public void theDialogListsTheFavoritesSeedingThreeDefaultsAndDroppingUnnamedOnes() {
        prefs().setFavorites(List.of(new Favorite(5, 0, "")));
        MainActivity activity = open();
        FavoriteFragment favorites = openFavorites(activity);
        assertEquals(List.of("1:0:" + activity.getString(R.string.first_text), "1:0:" + activity.getString(R.string.second_text),
                "1:0:" + activity.getString(R.string.third_text)), names());
        assertEquals(3, favorites.adapter.getItemCount());
        View first = row(favorites, 0);
        assertEquals(activity.getString(R.string.first_text), ((TextView) first.findViewById(NAME)).getText().toString());
        // The details line reads "Page 1, Sura <first surah name>, Juz 1", built from the label
        // strings and the surah-name array.
        assertEquals(activity.getString(R.string.lblPage) + " 1, " + activity.getString(R.string.lblSura) + " "
                        + activity.getResources().getStringArray(R.array.list_sura_names)[0] + ", " + activity.getString(R.string.lblJuz) + " 1",
                ((TextView) first.findViewById(DETAILS)).getText().toString());
    }

    @Test
    public void addAndNameAFavoriteForTheCurrentPageAndLine() {
        MainActivity activity = open();
        activity.goToPage(50, -1, false);
        prefs().store.put(3, "lastLineSelected");
        FavoriteFragment favorites = openFavorites(activity);
        assertTrue(favorites.binding.n.performClick());
        idle(400);
        // The added favorite becomes row 3, after the three defaults. Its name field is shown and
        // focused, and it is already stored with an empty name.
        View added = row(favorites, 3);
        EditText name = added.findViewById(EDIT);
        assertEquals(View.VISIBLE, name.getVisibility());
        assertTrue(name.isFocused());
        assertEquals("50:3:", names().get(3));

        // A blank name is refused with a toast, and the stored entry keeps its empty name.
        name.setText("  ");
        click(added, DONE);
        assertEquals(activity.getString(R.string.toast_bookmark_name), ShadowToast.getTextOfLatestToast());
        assertEquals("50:3:", names().get(3));

        // The name is trimmed before it is saved, and the field hides once the name is accepted.
        name.setText(" Imran ");
        click(added, DONE);
        assertEquals("50:3:Imran", names().get(3));
        assertEquals(View.GONE, name.getVisibility());

        // There are sixteen more adds, taking the list from 4 to 20 favorites. The add control is
        // visible before each add and gone after the last, so 20 is the most allowed.
        for (int i = 4; i < 20; i++) {
            assertEquals(View.VISIBLE, favorites.binding.n.getVisibility());
            favorites.binding.n.performClick();
        }
        assertEquals(View.GONE, favorites.binding.n.getVisibility());
        idle(400);
        // Row 19 is scrolled into view so it has a view holder. Cancel on this unnamed row removes
        // it, leaving 19.
        favorites.binding.o.scrollToPosition(19);
        idle(100);
        click(row(favorites, 19), CANCEL);
        assertEquals(19, prefs().getFavorites().size());
    }

    @Test
    public void updateDeleteAndGoToAFavorite() {
        prefs().setFavorites(List.of(new Favorite(10, 4, "Ten"), new Favorite(20, 0, "Twenty")));
        MainActivity activity = open();
        activity.goToPage(77, -1, false);
        FavoriteFragment favorites = openFavorites(activity);
        // Update gives row 1 the reader's current page 77.
        click(row(favorites, 1), UPDATE);
        assertEquals(activity.getString(R.string.bookmark_updated), ShadowToast.getTextOfLatestToast());
        assertEquals(77, prefs().getFavorites().get(1).page);

        click(row(favorites, 0), GOTO);
        assertEquals(10, activity.presenter.currentPage);
        // Go to opens page 10 and dismisses the dialog.
        assertFalse(favorites.isAdded());

        favorites = openFavorites(activity);
        click(row(favorites, 1), DELETE);
        assertEquals(List.of("10:4:Ten"), names());
        // Deleting a row while others remain keeps the dialog open, while deleting the last one
        // closes it.
        assertTrue(favorites.isAdded());
        click(row(favorites, 0), DELETE);
        assertTrue(prefs().getFavorites().isEmpty());
        assertFalse(favorites.isAdded());
    }
}
