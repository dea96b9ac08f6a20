/*
 * Runs the reader's search screen under Robolectric against sample text, page and subject files
 * that SampleData encrypts into extra assets before the activity opens. openSearch then clicks the
 * nav-bar icon and fetches the fragment by its class-name tag. search types a query, optionally
 * presses the button, and waits for the progress view to appear and then hide. row forces a layout
 * so that a holder exists at the asked position. The tests cover instant search and its length
 * threshold, the saved options, opening a result, the subject tree with back navigation, and a
 * search with no key. decryptionKey is static and shared by every test, which is why it is cleared
 * after each one.
 */
package slm.pellemex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static slm.pellemex.ReaderTestSupport.idle;
import static slm.pellemex.ReaderTestSupport.open;
import static slm.pellemex.ReaderTestSupport.prefs;
import static slm.pellemex.ReaderTestSupport.waitFor;
import static slm.pellemex.fragment.SampleData.lines;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import adapter.RowAdapter;
import model.aya.AyaTextLocator;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import slm.pellemex.activity.MainActivity;
import slm.pellemex.manager.PellemexFileReader;

/** Text search, its options, opening a result and the subject tree, from the reader's SEARCH button. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    /** Sample ayas 1..12 (pages 1 and 2): "الولد" is in ayas 2 and 8, "الأرض" (with hamza) in aya 10. */
    private static final String TEXT = lines("بِسْمِ ٱلْكَلِمَةِ ٱلْأُولَى", "ذَهَبَ ٱلْوَلَدُ إِلَى ٱلسُّوقِ", "سَطْرٌ ثَالِثٌ",
            "سَطْرٌ رَابِعٌ", "سَطْرٌ خَامِسٌ", "سَطْرٌ سَادِسٌ", "سَطْرٌ سَابِعٌ", "جَاءَ ٱلْوَلَدُ مِنَ ٱلْبَيْتِ", "سَطْرٌ تَاسِعٌ",
            "فِي ٱلْأَرْضِ مَاءٌ", "سَطْرٌ حَادِي عَشَرَ", "سَطْرٌ ثَانِي عَشَرَ");

    @After
    public void noKey() {
        // Without this reset, tests that run later in the same process would still decrypt with
        // the sample key.
        PellemexFileReader.decryptionKey = "";
    }

    private static SearchFragment openSearch(boolean withData) throws Exception {
        // With false, no files are added and the key is not set here. The keyless test uses this
        // to search without readable text.
        if (withData) {
            Map<String, String> files = new HashMap<>();
            files.put("quran_machkool.txt", TEXT);
            // Page 2's fifth printed line holds aya 8.
            files.put("quran_pages.txt", lines("a*b*c*d*e*f*g*h*i*j*k*l*m*n*o",
                    "ذَهَبَ*سَطْرٌ*سَطْرٌ*سَطْرٌ*جَاءَ ٱلْوَلَدُ مِنَ*ٱلْبَيْتِ*g*h*i*j*k*l*m*n*o"));
            // The tree has two top nodes: the first holds one child, "فصل", and the second has no
            // children. The subject tree test expects "فصل" to list two ayas, the second being aya
            // 8 on page 2.
            files.put("subjects.bin", "[{\"t\":\"باب\",\"n\":[{\"t\":\"فصل\",\"s\":\"1,2\",\"a\":\"2,1\"}]},"
                    + "{\"t\":\"باب ثان\",\"s\":\"1\",\"a\":\"3\"}]");
            // The assets must exist before open(), because the activity reads them as it starts.
            SampleData.addEncryptedAssets(files);
        }
        MainActivity activity = open();
        assertTrue(activity.binding.navBar.searchIcon.performClick());
        idle(300);
        return (SearchFragment) activity.getSupportFragmentManager().findFragmentByTag(SearchFragment.class.getName());
    }

    private static EditText field(SearchFragment search) {
        // The tests type queries into this view. The cast fails if it is not an EditText.
        return (EditText) search.binding.controls.progressBar;
    }

    private static TextView count(SearchFragment search) {
        // The tests read the result count from the text of this view.
        return (TextView) search.binding.controls.closeButton;
    }

    /** Types into the focused field and waits for the search it starts. */
    private static void search(SearchFragment search, String query, boolean byButton) throws Exception {
        field(search).setText(query);
        if (byButton) {
            search.binding.controls.nextButton.performClick();
        }
        // The progress view must already be visible right after setText or the button click, so a
        // query that starts no search fails here rather than at waitFor.
        assertEquals(View.VISIBLE, search.binding.progress.getVisibility());
        waitFor(() -> search.binding.progress.getVisibility() == View.GONE);
        // Lets the results posted to the main looper be bound before the assertions read them.
        idle(100);
    }

    private static View row(RecyclerView list, int position) {
        // The list may not have been laid out under Robolectric. An exact 1080 by 1920 measure and
        // layout binds holders, because findViewHolderForAdapterPosition returns null for an
        // unbound position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void typingThreeLettersListsTheMatchingAyasWithTheMatchInRed() throws Exception {
        SearchFragment search = openSearch(true);
        // The query field has focus as soon as the screen opens.
        assertTrue(field(search).isFocused());
        // A two-letter query starts no search, so the progress view stays hidden.
        field(search).setText("ال");
        assertEquals(View.GONE, search.binding.progress.getVisibility());

        search(search, "الولد", false);
        // "الولد" is found in ayas 2 and 8, so the count reads 2. The options panel is hidden
        // while results are listed.
        assertEquals("2", count(search).getText().toString());
        assertEquals(View.VISIBLE, count(search).getVisibility());
        RecyclerView results = search.binding.slider.searchTextRecyclerView;
        assertEquals(View.GONE, search.binding.slider.searchTextOptions.getVisibility());
        assertEquals(2, results.getAdapter().getItemCount());
        View second = row(results, 1);
        assertEquals("2", ((TextView) second.findViewById(2131362236)).getText().toString());
        Spanned text = (Spanned) ((TextView) second.findViewById(2131361897)).getText();
        // There must be exactly one span, opaque red. It must cover the marked word ٱلْوَلَدُ, so
        // a query typed without diacritics and with a plain alef still matches the marked text and
        // its wasla alef.
        ForegroundColorSpan[] red = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, red.length);
        assertEquals(0xFFFF0000, red[0].getForegroundColor());
        assertEquals("ٱلْوَلَدُ", text.subSequence(text.getSpanStart(red[0]), text.getSpanEnd(red[0])).toString());

        // Clearing the query hides the results and brings the options panel back.
        field(search).setText("");
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(View.VISIBLE, search.binding.slider.searchTextOptions.getVisibility());
    }

    @Test
    public void theOptionsAreRestoredSavedAndChangeTheSearch() throws Exception {
        // Storing false before the screen opens checks that instant search is restored from the
        // preferences. Ignoring hamzas starts out checked.
        prefs().store.put(false, "instantSearch");
        SearchFragment search = openSearch(true);
        assertFalse(search.binding.slider.instantSearchBox.isChecked());
        assertTrue(search.binding.slider.ignoreHamazatBox.isChecked());

        // With instant search off, even a five-letter query starts nothing until the button is
        // pressed.
        field(search).setText("الارض");
        assertEquals(View.GONE, search.binding.progress.getVisibility());
        search(search, "الارض", true);
        // With hamzas ignored, the plain-alef "الارض" matches "ٱلْأَرْضِ" in aya 10.
        assertEquals("1", count(search).getText().toString());

        // Unchecking saves false at once. After that the plain-alef query finds 0 results and the
        // hamza spelling finds 1.
        search.binding.slider.ignoreHamazatBox.setChecked(false);
        assertFalse(prefs().store.get(true, "ignoreHamazat"));
        search(search, "الارض", true);
        assertEquals("0", count(search).getText().toString());
        search(search, "الأرض", true);
        assertEquals("1", count(search).getText().toString());

        search.binding.slider.instantSearchBox.setChecked(true);
        // Checking the box saves true straight away.
        assertTrue(prefs().store.get(false, "instantSearch"));
    }

    @Test
    public void openingAResultShowsItsPageWithTheMatchingLineHighlighted() throws Exception {
        SearchFragment search = openSearch(true);
        MainActivity activity = (MainActivity) search.requireActivity();
        search(search, "الولد", false);

        // Result 1 is aya 8. Opening it moves the reader to page 2 and hides the search container,
        // and after idling the aya selection is visible.
        assertTrue(row(search.binding.slider.searchTextRecyclerView, 1).performClick());
        assertEquals(2, activity.presenter.currentPage);
        assertEquals(View.GONE, activity.binding.getSearchContainer().getVisibility());
        idle(300);
        assertEquals(View.VISIBLE, activity.binding.getAyaSelection().getVisibility());
    }

    @Test
    public void theSubjectTreeOpensNodesListsALeafsAyasAndBackClimbsOut() throws Exception {
        SearchFragment search = openSearch(true);
        MainActivity activity = (MainActivity) search.requireActivity();
        // backStack fills only once the decrypted subjects are loaded; the keyless test expects it
        // to stay empty. The test waits for it before pressing back.
        waitFor(() -> !search.backStack.isEmpty());
        idle(100);
        View back = search.rootView.findViewById(2131361806);
        TextView title = search.binding.controls.titleText;
        RecyclerView subjects = search.binding.list.recycler;

        // The first back shows the subject list at its root, titled subjects_root, with the two
        // top nodes.
        back.performClick();
        assertEquals(View.VISIBLE, subjects.getVisibility());
        assertEquals(search.getString(slm.pellemex.R.string.subjects_root), title.getText().toString());
        assertEquals(2, subjects.getAdapter().getItemCount());

        // Opening a node that has children lists them and takes the node's title.
        row(subjects, 0).performClick();
        assertEquals("باب", title.getText().toString());
        assertEquals(1, subjects.getAdapter().getItemCount());

        // Opening a leaf runs a search over its ayas, hence the wait on the progress view. The
        // list then holds AyaTextLocator items.
        row(subjects, 0).performClick();
        waitFor(() -> search.binding.progress.getVisibility() == View.GONE);
        idle(100);
        assertEquals("فصل", title.getText().toString());
        assertEquals("2", count(search).getText().toString());
        assertEquals(2, subjects.getAdapter().getItemCount());
        AyaTextLocator second = (AyaTextLocator) ((RowAdapter<?, ?>) subjects.getAdapter()).items.get(1);
        assertEquals(8, second.globalNumber);
        assertEquals(2, second.page);

        // Each back climbs one level: from the leaf to "باب", then to the two-node root.
        back.performClick();
        assertEquals("باب", title.getText().toString());
        back.performClick();
        assertEquals(2, subjects.getAdapter().getItemCount());
        // pauseButton brings back the search controls and gives the query field focus again.
        search.binding.controls.pauseButton.performClick();
        assertEquals(View.VISIBLE, search.binding.controls.container.getVisibility());
        assertTrue(field(search).isFocused());

        // The next two backs leave the search screen, and the reader hides its search container.
        back.performClick();
        back.performClick();
        assertEquals(View.GONE, activity.binding.getSearchContainer().getVisibility());
    }

    @Test
    public void withoutTheKeyASearchEndsWithNoResultAndItsCount() throws Exception {
        // Without a key the search still finishes. It shows a visible count of 0, keeps the
        // options panel, and never fills backStack.
        SearchFragment search = openSearch(false);
        search(search, "الولد", false);
        assertEquals("0", count(search).getText().toString());
        assertEquals(View.VISIBLE, count(search).getVisibility());
        assertEquals(View.VISIBLE, search.binding.slider.searchTextOptions.getVisibility());
        assertTrue(search.backStack.isEmpty());
    }
}
