/*
 * Tests the recitation service through the reader's recite bar under Robolectric, with storage,
 * the local server and app taken from MediaTestBase. setUp gives every shadow media file a length
 * of one second and sets the static key the sample sounds are encrypted with; @After clears it.
 * openPlayer starts the reader, clicks the media icon and builds AudioService from the intent that
 * click started, so service is only set after it runs. playPageOne stores page 1 of one reciter,
 * opens the player, attaches the counting listener and presses play. The tests cover downloading,
 * pause, stop, the three repeat modes, seeking, volume, choosing a reciter, the notification
 * buttons and a missing key.
 */
package slm.pellemex.service;

import android.app.Notification;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;

import slm.pellemex.QuranApp;
import slm.pellemex.R;
import slm.pellemex.activity.MainActivity;
import slm.pellemex.manager.PellemexFileReader;
import slm.pellemex.model.QuranMediaPlayer;
import playback.PlayerCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static slm.pellemex.ReaderTestSupport.click;
import static slm.pellemex.ReaderTestSupport.encrypt;
import static slm.pellemex.ReaderTestSupport.idle;
import static slm.pellemex.ReaderTestSupport.waitFor;

/** The recitation, from the reader's MEDIA_PLAYER button, behind a test key. */
@RunWith(RobolectricTestRunner.class)
public class AudioServiceTest extends MediaTestBase {
    /** The test's own key; the sample sounds below are encrypted with it. */
    static final String KEY = "0123456789abcdef";

    MainActivity activity;
    ServiceController<AudioService> service;

    @Before
    public void setUp() {
        // Every sound lasts one second for the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Set before each test, so sounds stored by putSound decrypt unless a test clears the key
        // itself.
        PellemexFileReader.decryptionKey = KEY;
    }

    @After
    public void noKey() {
        PellemexFileReader.decryptionKey = "";
    }

    void putSound(String reciter, int page) throws Exception {
        // Each sound's plain text is the reciter plus the page, such as "alli_jabr1", so playing()
        // can tell which file is playing.
        serve(new File(storage().path), "sounds_new/" + reciter + "/" + page + ".mp3", encrypt(KEY, reciter + page));
    }

    /** The reader with the recite bar open and the service it started running. */
    void openPlayer() {
        activity = startReader("en");
        click(activity.binding.topBar.mediaPlayerIcon);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(AudioService.class.getName(), start.getComponent().getClassName());
        // Uses start id 1. The notification test later sends commands with ids 2 and 3 to the same
        // controller.
        service = Robolectric.buildService(AudioService.class, start).create().startCommand(0, 1);
    }

    /** The decrypted sound the player plays. */
    String playing() throws Exception {
        // currentPath names the decrypted file the player opened. Read as UTF-8, it gives back the
        // text given to putSound.
        return new String(java.nio.file.Files.readAllBytes(new File(player().currentPath).toPath()), StandardCharsets.UTF_8);
    }

    QuranMediaPlayer player() {
        return ((QuranApp) app).appComponent.audioPlayer.get();
    }

    void setMode(int key) {
        // Written to the default preferences file, named after the package plus "_preferences".
        // commit makes the write synchronous, so the mode is stored before the reader starts.
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit()
                .putString("KEY_TILAWA_MODE", String.valueOf(key)).commit();
    }

    /** Plays page 1 and waits until the player has reported a position. */
    void playPageOne() throws Exception {
        putSound("alli_jabr", 1);
        openPlayer();
        // Added before play, so the first start is counted.
        player().listeners.add(heard);
        click(activity.binding.reciteBar.getPlayPauseContainer());
        // positionMs > 0 means playback has progressed, not merely started.
        waitFor(() -> player().isPlaying() && player().positionMs > 0);
    }

    /** Counts what the player tells its listeners. */
    final int[] starts = new int[1], ends = new int[1];
    final PlayerCallback heard = new PlayerCallback() {
        public void onPlaybackStarted() { starts[0]++; }
        public void onPlaybackPaused() { }
        public void onPlaybackStopped() { }
        public void onPlaybackCompleted() { ends[0]++; }
        public void onPositionChanged(int percent) { }
    };

    @Test
    public void playDownloadsThePagesSoundAndPauseResumes() throws Exception {
        startServer();
        // The sound is served by the local server only and not stored, so play has to download it
        // first.
        serve(serverRoot, "sounds_new/alli_jabr/1.mp3", encrypt(KEY, "alli_jabr1"));
        openPlayer();

        click(activity.binding.reciteBar.getPlayPauseContainer());
        waitFor(() -> player().isPlaying() && player().positionMs > 0);
        // index holds the page being played, here 1.
        assertEquals(1, player().index);
        assertTrue(new File(storage().path + "sounds_new/alli_jabr/1.mp3").isFile());
        // The download's progress reached the bar before the sound played.
        assertEquals("100", activity.binding.reciteBar.getPlayProgressText().getText().toString());
        assertEquals(View.VISIBLE, activity.binding.reciteSliderView.getVisibility());
        // While playing, the play/pause button shows the pause drawable.
        assertEquals(R.drawable.ic_pause,
                shadowOf(activity.binding.reciteBar.getMpPlayPause().getDrawable()).getCreatedFromResId());

        // The same container pauses and then resumes.
        click(activity.binding.reciteBar.getPlayPauseContainer());
        assertFalse(player().isPlaying());
        click(activity.binding.reciteBar.getPlayPauseContainer());
        assertTrue(player().isPlaying());
    }

    @Test
    public void stopStopsThePlaybackAndResetsTheBar() throws Exception {
        playPageOne();
        // Stop leaves the player neither playing nor started, and hides the slider.
        click(activity.binding.reciteBar.getStopButton());
        assertFalse(player().isPlaying());
        assertFalse(player().isStarted());
        assertEquals(View.GONE, activity.binding.reciteSliderView.getVisibility());
    }

    @Test
    public void repeatCyclesTheModesAndSavesThem() {
        openPlayer();
        String[] titles = app.getResources().getStringArray(R.array.pref_tilawa_mode_titles);
        for (int key : new int[] {0, 1, 2}) {
            // Three clicks give the saved keys 0, 1 and 2 in order, each with a toast showing the
            // title at the same index.
            click(activity.binding.reciteBar.getRepeatButton());
            assertEquals(String.valueOf(key), app.getSharedPreferences(app.getPackageName() + "_preferences", 0)
                    .getString("KEY_TILAWA_MODE", null));
            assertEquals(titles[key], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void continueTurnsToTheNextPageAndPlaysIt() throws Exception {
        // Mode 2 continues: when the one-second page 1 ends, the player moves to index 2, plays
        // the "alli_jabr2" sound and turns the reader to page 2.
        setMode(2);
        putSound("alli_jabr", 2);
        playPageOne();
        assertEquals("alli_jabr1", playing());
        waitFor(() -> player().index == 2 && player().isPlaying());
        assertEquals("alli_jabr2", playing());
        assertEquals(2, activity.getPresenter().currentPage);
    }

    @Test
    public void repeatPlaysThePageAgain() throws Exception {
        // Mode 1 repeats: when page 1 first completes, it has already started again, giving two
        // starts, and index stays 1.
        setMode(1);
        playPageOne();
        waitFor(() -> ends[0] == 1);
        assertEquals(2, starts[0]);
        assertTrue(player().isPlaying());
        assertEquals(1, player().index);
    }

    @Test
    public void noRepeatStopsAtTheEndOfThePage() throws Exception {
        setMode(0);
        playPageOne();
        waitFor(() -> ends[0] == 1);
        // Mode 0 stops: idling 1.5 s, longer than a sound, still shows only the one start and no
        // playback.
        idle(1500);
        assertEquals(1, starts[0]);
        assertFalse(player().isPlaying());
        assertEquals(1, player().index);
    }

    @Test
    public void theSliderSeeksAndTheVolumeBarSetsTheVolume() throws Exception {
        playPageOne();
        activity.binding.reciteSliderView.getOnSlideChangeListener().onStopTrackingTouch(47);
        // The player's position is kept in milliseconds: half of the one-second sound.
        assertEquals(500, player().positionMs);
        // After a short idle the shadow player has run on from the sought position, so it is at
        // least 500 ms.
        idle(10);
        assertTrue(player().getCurrentPosition() >= 500);

        // A drag that the parent takes over ends in a cancel; the slider follows the player again.
        View slide = activity.binding.reciteSliderView.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        slide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_CANCEL, 5, 5, 0));
        // After the cancel, a progress set from outside the drag is kept as given.
        activity.binding.reciteSliderView.setProgress(30);
        assertEquals(30f, activity.binding.reciteSliderView.getProgress(), 0f);

        click(activity.binding.reciteBar.getVolumeButton());
        AudioManager audio = activity.getSystemService(AudioManager.class);
        // Moving to 37 first makes the following 0 a real change. 0 gives stream volume 0, and 100
        // gives the stream's maximum.
        activity.binding.reciteBar.getVolumeControlBar().setProgress(37);
        activity.binding.reciteBar.getVolumeControlBar().setProgress(0);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        activity.binding.reciteBar.getVolumeControlBar().setProgress(100);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void choosingAReciterSavesItAndPlaysItsFile() throws Exception {
        putSound("husary", 1);
        playPageOne();
        click(activity.binding.reciteSlider.chooseReciterView);
        assertTrue(activity.reciterDialog.isShowing());
        // Invokes the dialog's listener directly with index 1. This stops playback and puts the
        // chosen reciter's name in the title string.
        activity.reciterDialog.clickListener.onClick(activity.reciterDialog, 1);
        idle(100);
        assertFalse(player().isPlaying());
        assertEquals(app.getString(2131886345, "Mahmoud Khalil Al-Husary"), activity.binding.reciteSlider.reciterTitle.getText().toString());

        click(activity.binding.reciteBar.getPlayPauseContainer());
        waitFor(() -> player().isPlaying());
        assertEquals("husary1", playing());
        // The choice is saved under the key "sounds_new/", and the next play opens that reciter's
        // file.
        assertEquals("husary", app.getSharedPreferences(app.getPackageName() + "_preferences", 0)
                .getString("sounds_new/", null));
    }

    @Test
    public void theNotificationShowsThePageAndItsButtonsActOnTheService() throws Exception {
        playPageOne();
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        // Inflating the notification's RemoteViews lets its title text be read. It must end with
        // the page number 1.
        View content = notification.contentView.apply(app, null);
        assertTrue(((TextView) content.findViewById(R.id.title)).getText().toString().endsWith(" 1"));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // Tapping the notification opens MainActivity on the page being played.
        assertEquals(1, open.getIntExtra("EXTRA_PAGE", 0));

        Intent button = new Intent(app, AudioService.class).setAction("action_notification");
        // putExtra replaces button_index on the same intent. "1" pauses the player, and "0" then
        // leaves it not started.
        service.withIntent(button.putExtra("button_index", "1")).startCommand(0, 2);
        assertFalse(player().isPlaying());
        service.withIntent(button.putExtra("button_index", "0")).startCommand(0, 3);
        assertFalse(player().isStarted());
    }

    @Test
    public void withoutAKeyPlayShowsTheErrorToast() throws Exception {
        putSound("alli_jabr", 1);
        // The key is cleared after the sound is stored encrypted, so play fails. The test polls
        // until the error_request_failed toast shows.
        PellemexFileReader.decryptionKey = "";
        openPlayer();
        click(activity.binding.reciteBar.getPlayPauseContainer());
        waitFor(() -> app.getString(R.string.error_request_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(player().isPlaying());
    }
}
