/*
 * Drives the reader's downloads screen end to end under Robolectric: each test opens it from the
 * nav bar, moves between pager tabs, clicks buttons on rows, and checks titles, toasts, the
 * progress panel and the files left on storage. The helpers build on one another: openDownloads
 * returns the fragment, row picks a tab and searches that pager for the DownloadRowView whose data
 * directory matches, and downloadSet clicks a set's download button, then builds and starts the
 * DownloadService from the intent the app asked for. Robolectric records started services but does
 * not run them, so tests create and destroy the service themselves. Tests that download call
 * startServer first and write what it should return under serverRoot; the base class stops the
 * server after each test.
 */
package slm.pellemex.service;

import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import slm.pellemex.R;
import slm.pellemex.activity.MainActivity;
import slm.pellemex.core.model.media.BaseMedia;
import slm.pellemex.core.model.media.TafsirMedia;
import slm.pellemex.fragment.MediaDownloadFragment;
import slm.pellemex.widget.row.DownloadRowView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static slm.pellemex.ReaderTestSupport.find;
import static slm.pellemex.ReaderTestSupport.idle;
import static slm.pellemex.ReaderTestSupport.waitFor;

/** The downloads screen, from the reader's DOWNLOADS button, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MediaDownloadTest extends MediaTestBase {
    /**
     * View ids passed to findViewById on rows and on the fragment root; they must match the ids
     * the layouts produce, or the lookup returns null and the following click throws.
     */
    static final int ROW_DELETE = 2131361987, ROW_DOWNLOAD = 2131362006, ROW_OPEN = 2131362241;
    static final int STOP = 2131362011, RETRY = 2131362094, TITLE = 2131361813, TITLE_LAYOUT = 2131361815;

    /**
     * Idling 200 ms lets the fragment transaction started by the click commit before the fragment
     * is looked up by its class-name tag; the assertion fails the test here if the screen never
     * opened.
     */
    MediaDownloadFragment openDownloads(MainActivity activity) {
        activity.binding.navBar.downloadsIcon.performClick();
        idle(200);
        MediaDownloadFragment fragment = (MediaDownloadFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MediaDownloadFragment.class.getName());
        assertNotNull(fragment);
        return fragment;
    }

    static ViewPager pager(MediaDownloadFragment fragment) {
        return (ViewPager) fragment.binding.extraView;
    }

    static String title(MediaDownloadFragment fragment) {
        return ((TextView) fragment.rootView.findViewById(TITLE)).getText().toString();
    }

    /**
     * Switching tabs and idling lets the pager build that tab's rows before the search; the result
     * is null when no row has the directory, which the first test relies on.
     */
    static DownloadRowView row(MediaDownloadFragment fragment, int tab, String directory) {
        pager(fragment).setCurrentItem(tab);
        idle(200);
        return find(pager(fragment), DownloadRowView.class, row -> row.getData().directory.equals(directory));
    }

    /** Clicks a set's download and starts the DownloadService the screen asked for. */
    ServiceController<DownloadService> downloadSet(MediaDownloadFragment fragment, String tafsir) {
        // Sets are on tab 1; startCommand(0, 1) passes no flags and start id 1 to the built
        // service.
        row(fragment, 1, tafsir).findViewById(ROW_DOWNLOAD).performClick();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        return Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
    }

    /**
     * Writes 60 files, 1.tsr to 60.tsr, each holding "group N"; the set tests check for the same
     * 60 paths.
     */
    void serveTafsir(String name) throws Exception {
        for (int group = 1; group <= 60; group++) {
            serve(serverRoot, "tafsers/" + name + "/" + group + ".tsr", ("group " + group).getBytes());
        }
    }

    @Test
    public void screenShowsFourTabsThatAgreeWithTheTitleAndItsDialog() {
        MediaDownloadFragment fragment = openDownloads(startReader("en"));
        String[] tabs = app.getResources().getStringArray(R.array.download_tabs);
        assertEquals(4, pager(fragment).getAdapter().getCount());
        assertEquals(0, pager(fragment).getCurrentItem());
        assertEquals(tabs[0], title(fragment));

        pager(fragment).setCurrentItem(2);
        idle(200);
        assertEquals(tabs[2], title(fragment));
        // The dialog's selected index follows the pager, so after moving to tab 2 it reads 2.
        assertEquals(2, fragment.mediaDialog.selectedIndex);

        fragment.rootView.findViewById(TITLE_LAYOUT).performClick();
        assertTrue(fragment.mediaDialog.isShowing());
        // Calling the dialog's listener with index 1 acts as picking its second item; the pager
        // and title follow it.
        fragment.mediaDialog.clickListener.onClick(fragment.mediaDialog, 1);
        idle(200);
        assertEquals(1, pager(fragment).getCurrentItem());
        assertEquals(tabs[1], title(fragment));

        // The bundled tafsir is not listed; the others show their label and a download button.
        assertNull(row(fragment, 1, "moyassar"));
        DownloadRowView saadi = row(fragment, 1, "saadi");
        assertEquals("As-Sa'di", ((TextView) saadi.findViewById(2131362438)).getText().toString());
        assertEquals(View.VISIBLE, saadi.findViewById(ROW_DOWNLOAD).getVisibility());
        assertEquals(View.GONE, fragment.binding.infoLayout.getVisibility());
    }

    @Test
    public void arabicMirrorsTheTabs() {
        MediaDownloadFragment fragment = openDownloads(startReader("ar"));
        String[] tabs = fragment.getResources().getStringArray(R.array.download_tabs);
        // In Arabic the pager opens on item 3 and that item shows tabs[0], so item i shows tabs[3
        // - i]: item 0 shows tabs[3].
        assertEquals(3, pager(fragment).getCurrentItem());
        assertEquals(tabs[0], title(fragment));
        pager(fragment).setCurrentItem(0);
        idle(200);
        assertEquals(tabs[3], title(fragment));
    }

    @Test
    public void withoutNetworkTheInfoPanelShows() {
        // Clearing the active network before the screen opens makes it show the info panel from
        // the start.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MediaDownloadFragment fragment = openDownloads(startReader("en"));
        assertEquals(View.VISIBLE, fragment.binding.infoLayout.getVisibility());
    }

    @Test
    public void downloadsOneTranslation() throws Exception {
        startServer();
        // A non-zero last byte means the byte comparison below only passes if the whole body, to
        // its final byte, reached the file.
        byte[] text = new byte[5000];
        text[4999] = 7;
        serve(serverRoot, "translations/en_sahih.txt", text);
        MediaDownloadFragment fragment = openDownloads(startReader("en"));
        DownloadRowView row = row(fragment, 2, "en_sahih");
        // The target path is read from the row before the click, so the check does not depend on
        // the row after refresh.
        File saved = new File(row.getData().getPagePath(0));

        row.findViewById(ROW_DOWNLOAD).performClick();
        // The panel is visible as soon as the click returns; waitFor then polls until the download
        // hides it.
        assertEquals(View.VISIBLE, fragment.binding.downloadProgressLayout.getVisibility());
        waitFor(() -> fragment.binding.downloadProgressLayout.getVisibility() == View.GONE);

        assertArrayEquals(text, Files.readAllBytes(saved.toPath()));
        assertEquals("100.0 %", ((TextView) fragment.binding.closeButton).getText().toString());
        assertEquals(app.getString(R.string.download_ended), ShadowToast.getTextOfLatestToast());
        // The row is fetched again because the list is rebuilt after a download; a downloaded item
        // shows no download button.
        assertEquals(View.GONE, row(fragment, 2, "en_sahih").findViewById(ROW_DOWNLOAD).getVisibility());
    }

    @Test
    public void aFailedDownloadToastsItsMessageAndHidesThePanel() throws Exception {
        // The server runs but serves nothing, so the request fails and the toast ends with the
        // requested path.
        startServer();
        MediaDownloadFragment fragment = openDownloads(startReader("en"));
        DownloadRowView row = row(fragment, 2, "en_sahih");

        row.findViewById(ROW_DOWNLOAD).performClick();
        waitFor(() -> fragment.binding.downloadProgressLayout.getVisibility() == View.GONE);

        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("translations/en_sahih.txt"));
        assertFalse(new File(row.getData().getPagePath(0)).exists());
    }

    @Test
    public void downloadsAWholeSetThroughTheService() throws Exception {
        startServer();
        serveTafsir("saadi");
        MediaDownloadFragment fragment = openDownloads(startReader("en"));
        DownloadService service = downloadSet(fragment, "saadi").get();

        waitFor(() -> shadowOf(service).getLastForegroundNotification() != null);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Downloading As-Sa'di", notification.extras.getString(Notification.EXTRA_TITLE));
        // While the set downloads, the close button shows a percentage.
        assertTrue(((TextView) fragment.binding.closeButton).getText().toString().endsWith("%"));

        waitFor(() -> fragment.binding.downloadProgressLayout.getVisibility() == View.GONE);
        BaseMedia saadi = new TafsirMedia(storage(), "saadi", null);
        for (int group = 1; group <= 60; group++) {
            assertTrue(new File(saadi.getFullPath(group)).isFile());
        }
    }

    @Test
    public void aFileThatFailsStillLetsTheSetFinish() throws Exception {
        startServer();
        serveTafsir("saadi");
        // Removing file 30 makes one of the 60 requests fail; the service still fetches the rest,
        // so file 60 exists and file 30 does not.
        new File(serverRoot, "tafsers/saadi/30.tsr").delete();
        MediaDownloadFragment fragment = openDownloads(startReader("en"));
        downloadSet(fragment, "saadi");

        waitFor(() -> fragment.binding.downloadProgressLayout.getVisibility() == View.GONE);
        BaseMedia saadi = new TafsirMedia(storage(), "saadi", null);
        assertTrue(new File(saadi.getFullPath(60)).isFile());
        assertFalse(new File(saadi.getFullPath(30)).exists());
    }

    @Test
    public void withoutNetworkTheServiceReportsTheFailure() throws Exception {
        startServer();
        MediaDownloadFragment fragment = openDownloads(startReader("en"));
        row(fragment, 1, "saadi").findViewById(ROW_DOWNLOAD).performClick();
        Intent start = shadowOf(app).getNextStartedService();
        // The network goes away after the click but before the service is created, so it is the
        // service that finds no network and reports it.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        idle(200);

        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, fragment.binding.downloadProgressLayout.getVisibility());
    }

    @Test
    public void stopStopsTheDownloadAndRetryStartsItAgain() throws Exception {
        startServer();
        serveTafsir("saadi");
        MediaDownloadFragment fragment = openDownloads(startReader("en"));
        ServiceController<DownloadService> controller = downloadSet(fragment, "saadi");
        // Idling 100 ms lets the download begin before stop is pressed.
        idle(100);

        fragment.rootView.findViewById(STOP).performClick();
        // Stop only asks for the service to stop, which Robolectric records; destroy then runs the
        // service's shutdown by hand.
        assertEquals(DownloadService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        controller.destroy();
        idle(100);
        assertEquals(View.GONE, fragment.binding.downloadProgressLayout.getVisibility());
        assertEquals(app.getString(R.string.download_ended), ShadowToast.getTextOfLatestToast());
        assertTrue(controller.get().downloadUseCase.getPendingListeners().isEmpty());
        // Real sleep plus idle gives any background work left after destroy time to write files;
        // fewer than 60 shows the set did not finish.
        Thread.sleep(1200);
        idle(1200);
        File folder = new File(new TafsirMedia(storage(), "saadi", null).getRootPath());
        assertTrue(folder.list() == null || folder.list().length < 60);

        // Retry asks for the service again, which Robolectric records as the next started service.
        fragment.rootView.findViewById(RETRY).performClick();
        assertEquals(DownloadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void openShowsTheFolderOrToastsItsPath() {
        MediaDownloadFragment fragment = openDownloads(startReader("en"));
        DownloadRowView row = row(fragment, 1, "saadi");

        row.findViewById(ROW_OPEN).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals("resource/folder", open.getType());
        assertEquals("content", open.getData().getScheme());

        // With activity checking on, the folder intent finds no handler this time, and the screen
        // falls back to toasting the folder path.
        shadowOf(app).checkActivities(true);
        row.findViewById(ROW_OPEN).performClick();
        assertEquals(row.getData().getRootPath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingATranslationDeletesOnlyItsFile() throws Exception {
        MainActivity activity = startReader("en");
        File folder = new File(storage().path + "translations");
        // The files are written straight into storage's translations folder before the screen
        // opens, so both rows show as downloaded.
        File sahih = serve(folder, "en_sahih.txt", new byte[] {1});
        File other = serve(folder, "en_other.txt", new byte[] {2});
        MediaDownloadFragment fragment = openDownloads(activity);

        // Delete opens a confirmation dialog; only its positive button performs the deletion.
        row(fragment, 2, "en_sahih").findViewById(ROW_DELETE).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);

        assertFalse(sahih.exists());
        assertTrue(other.exists());
        assertEquals("English, Saheeh International deleted", ShadowToast.getTextOfLatestToast());
    }
}
