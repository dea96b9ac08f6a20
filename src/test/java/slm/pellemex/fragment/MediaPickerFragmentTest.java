/*
 * Robolectric tests drive the books screen opened from the reader's books button. The screen is a
 * pager of book pages with tafsir and translation tabs, a book chooser and per-page download with
 * retry. openBooks can first write an encrypted Quran text, a tafsir page file and a 12-line
 * translation as assets through SampleData. Other files are served from a local StaticFileServer,
 * which the @After method stops. page finds the pager child showing a given page, and group waits
 * for that page's list and lays it out before returning one row.
 */
package slm.pellemex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static slm.pellemex.ReaderTestSupport.encrypt;
import static slm.pellemex.ReaderTestSupport.idle;
import static slm.pellemex.ReaderTestSupport.open;
import static slm.pellemex.ReaderTestSupport.prefs;
import static slm.pellemex.ReaderTestSupport.startServer;
import static slm.pellemex.ReaderTestSupport.text;
import static slm.pellemex.ReaderTestSupport.waitFor;
import static slm.pellemex.fragment.SampleData.lines;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.MediaDialog;
import mediaserver.StaticFileServer;
import slm.pellemex.R;
import slm.pellemex.activity.MainActivity;
import slm.pellemex.core.model.media.BaseMedia;
import slm.pellemex.manager.PellemexFileReader;
import slm.pellemex.widget.page.BookPageView;

/** The book pages, their pager and tabs, choosing a book and fetching a page, from the reader's BOOKS button. */
@RunWith(RobolectricTestRunner.class)
public class MediaPickerFragmentTest {

    /**
     * These are twelve aya lines used as the Quran text asset. The first book page is checked to
     * start with the first of them.
     */
    private static final String TEXT = lines("آيَةٌ أُولَى", "آيَةٌ ثَانِيَةٌ", "آيَةٌ ثَالِثَةٌ", "آيَةٌ رَابِعَةٌ",
            "آيَةٌ خَامِسَةٌ", "آيَةٌ سَادِسَةٌ", "آيَةٌ سَابِعَةٌ", "آيَةٌ ثَامِنَةٌ", "آيَةٌ تَاسِعَةٌ", "آيَةٌ عَاشِرَةٌ",
            "آيَةٌ حَادِيَةَ عَشْرَةَ", "آيَةٌ ثَانِيَةَ عَشْرَةَ");

    /** One tafsir line a page: pages 1 and 2 of hizb group 1, with 7 and 3 + 2 ayas. */
    private static String tafsir(String name) {
        // The book name goes into each "c" text, so an assertion such as "saadi 1" shows which
        // book's file was read.
        return lines("{\"n\":1,\"a\":[{\"n\":[1,2,3,4,5,6,7],\"page\":1,\"s\":0,\"c\":\"" + name + " 1\"}]}",
                "{\"n\":2,\"a\":[{\"n\":[1,2,3],\"page\":2,\"s\":1,\"c\":\"" + name + " 2a\"},"
                        + "{\"n\":[4,5],\"page\":2,\"s\":1,\"c\":\"" + name + " 2b\"}]}");
    }

    private StaticFileServer server;

    @After
    public void noKey() {
        // Resets the static decryption key, which would otherwise carry into the next test, and
        // stops any server the test started.
        PellemexFileReader.decryptionKey = "";
        if (server != null) {
            server.stop();
        }
    }

    private static MediaPickerFragment openBooks(boolean withData) throws Exception {
        if (withData) {
            Map<String, String> files = new HashMap<>();
            files.put("quran_machkool.txt", TEXT);
            files.put("quran_data/tafsers/moyassar/1.tsr", tafsir("muyassar"));
            StringBuilder translation = new StringBuilder();
            for (int aya = 1; aya <= 12; aya++) {
                translation.append("translation ").append(aya).append('\n');
            }
            files.put("quran_data/translations/en_ahmedali.txt", translation.toString());
            // The files are written encrypted, so a page can be read only with the matching key.
            SampleData.addEncryptedAssets(files);
        }
        MainActivity activity = open();
        assertTrue(activity.binding.navBar.booksIcon.performClick());
        idle(300);
        // The 300 ms idle lets the books screen open. It is then found by its class-name tag.
        return (MediaPickerFragment) activity.getSupportFragmentManager().findFragmentByTag(MediaPickerFragment.class.getName());
    }

    /** The pager's view of a page. */
    private static BookPageView page(MediaPickerFragment books, int page) throws Exception {
        // The page number is read through reflection from each pager child. This is needed because
        // pager children are not kept in page order.
        Field number = BookPageView.class.getDeclaredField("page");
        number.setAccessible(true);
        ViewPager pager = books.binding.pager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (number.getInt(pager.getChildAt(i)) == page) {
                return (BookPageView) pager.getChildAt(i);
            }
        }
        // The page has no view when the pager has not instantiated it.
        throw new AssertionError("no view of page " + page);
    }

    /** Waits for the page's groups and returns the row of one. */
    private static View group(MediaPickerFragment books, int page, int group) throws Exception {
        RecyclerView rows = page(books, page).findViewById(R.id.recycler);
        // Pages load in the background, so this polls until the adapter holds more than the
        // group's index.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > group);
        idle(100);
        // The list is measured and laid out by hand at a fixed 1080 by 5000 px, so the wanted row
        // gets a view holder.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 5000);
        return rows.findViewHolderForAdapterPosition(group).itemView;
    }

    private static void writeEncrypted(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        // Uses the same key as the assets, so the served file decrypts like a bundled one.
        Files.write(file.toPath(), encrypt(SampleData.KEY, text));
    }

    @Test
    public void booksOpenOnTheReadersPageWithItsAyasAndTafsirAtTheBookTextSize() throws Exception {
        // The stored book text size "20" is expected to show as 28 sp in the tafsir text below.
        prefs().store.put("20", "KEY_BOOK_TEXT_SIZE");
        MediaPickerFragment books = openBooks(true);
        assertTrue(books.binding.tafserTab.isChecked());
        // The books open on item 603, which is page 1, matching the reader.
        assertEquals(603, books.binding.pager.getCurrentItem());
        assertEquals("1", books.binding.pageInfo.pageNumber.getText().toString());

        View row = group(books, 1, 0);
        assertEquals("muyassar 1", text(row, 2131362424));
        assertTrue(text(row, 2131361897).startsWith("آيَةٌ أُولَى"));
        assertEquals(books.getString(R.string.sowra) + " " + books.getResources().getStringArray(R.array.sowar_names)[0],
                text(row, 2131362385));
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28, books.getResources().getDisplayMetrics());
        assertEquals(size, ((TextView) row.findViewById(2131362424)).getTextSize(), 0.01f);
    }

    @Test
    public void swipingTheBooksMovesTheReaderAndThePageInformation() throws Exception {
        MediaPickerFragment books = openBooks(true);
        // Item 602 is page 2. Swiping the books also moves the reader's presenter to that page.
        books.binding.pager.setCurrentItem(602, false);
        idle(100);
        assertEquals(2, books.getMainActivity().presenter.currentPage);
        assertEquals("2", books.binding.pageInfo.pageNumber.getText().toString());
        // Group 1 of page 2 is the second entry on that page's tafsir line, "2b".
        assertEquals("muyassar 2b", text(group(books, 2, 1), 2131362424));
    }

    @Test
    public void theTranslationTabShowsTheTranslationAndToastsItsNote() throws Exception {
        MediaPickerFragment books = openBooks(true);
        books.binding.translationTab.performClick();
        idle(100);
        // Switching to translation shows a note as a toast, and the tafsir tab is unchecked.
        assertEquals(books.getString(2131886396), ShadowToast.getTextOfLatestToast());
        assertTrue(books.binding.translationTab.isChecked());
        assertFalse(books.binding.tafserTab.isChecked());
        assertEquals("translation 1", text(group(books, 1, 0), 2131361894));
        assertEquals("English, Ahmed Ali", text(books.rootView, 2131361813));
    }

    @Test
    public void choosingABookChangesTitleAndPagesAndIsSavedAndLogged() throws Exception {
        MediaPickerFragment books = openBooks(true);
        // The server's root is a folder in the cache dir, holding only the saadi tafsir.
        File root = new File(RuntimeEnvironment.getApplication().getCacheDir(), "server");
        writeEncrypted(new File(root, "tafsers/saadi/1.tsr"), tafsir("saadi"));
        server = startServer(root);

        books.binding.header.abTitleLayout.performClick();
        idle(100);
        MediaDialog dialog = (MediaDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The chooser lists three books, and the first, the bundled one, is marked downloaded.
        assertEquals(3, dialog.items.size());
        assertTrue(((BaseMedia) dialog.items.get(0)).downloaded);

        // Choosing item 1 stores "saadi" under the "tafsers/" key, retitles the screen and logs
        // the previous book as moyassar. It then reloads page 1 from the server.
        dialog.onTextClick(1);
        idle(100);
        assertEquals("saadi", prefs().store.get("", "tafsers/"));
        assertEquals("As-Sa'di", text(books.rootView, 2131361813));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("SELECT_BOOK") && log.msg.contains("moyassar")));
        assertEquals("saadi 1", text(group(books, 1, 0), 2131362424));
    }

    @Test
    public void aPageNotOnDiskIsDownloadedAndAFailureOffersARetry() throws Exception {
        // The saadi choice is stored before open, so page 1 is fetched from a server that does not
        // yet have the file, and the failure view shows.
        prefs().store.put("saadi", "tafsers/");
        File root = new File(RuntimeEnvironment.getApplication().getCacheDir(), "server");
        server = startServer(root);
        MediaPickerFragment books = openBooks(true);
        View loading = page(books, 1).findViewById(R.id.loadingView);
        waitFor(() -> loading.findViewById(R.id.layoutFail).getVisibility() == View.VISIBLE);
        assertEquals(books.getString(R.string.text_try_again_msg), text(loading, R.id.txtMedia));

        // Once the file exists on the server, the retry loads the page and hides the loading view.
        writeEncrypted(new File(root, "tafsers/saadi/1.tsr"), tafsir("saadi"));
        loading.findViewById(R.id.btnTryAgain).performClick();
        assertEquals("saadi 1", text(group(books, 1, 0), 2131362424));
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void withoutTheKeyABookPageShowsTheRetry() throws Exception {
        // With no assets written, the page cannot be read and the same retry view shows.
        MediaPickerFragment books = openBooks(false);
        View loading = page(books, 1).findViewById(R.id.loadingView);
        waitFor(() -> loading.findViewById(R.id.layoutFail).getVisibility() == View.VISIBLE);
        assertEquals(books.getString(R.string.text_try_again_msg), text(loading, R.id.txtMedia));
    }
}
