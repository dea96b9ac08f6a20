/*
 * Plays recited pages in the background and mirrors the player's state in a custom notification.
 * Commands come from two places: MediaEvents from the app arrive in invoke through
 * AudioServiceBridge, and notification button taps arrive in onStartCommand. Both lead to
 * togglePlayPause or a stop. When nothing is prepared, startPlayback asks MediaPresenter to load
 * the current page, and onLoadCompleted plays the result and refreshes the notification.
 * currentPage is the shared state: setCurrentPage checks it and applies it to the notification
 * text, the open-app intent and the player index, and playback completion advances or repeats it
 * according to the stored recitation mode.
 */
package slm.pellemex.service

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.widget.RemoteViews
import bridge.AudioScreenBridge
import bridge.AudioServiceBridge
import bridge.MediaEvent
import bridge.MediaStatusEvent
import com.landoulsi.common.exception.PermissionException
import storage.UserPreferences
import loader.MediaLoadListener
import locale.LocaleHelper
import logging.LogCrashlyticsUtil
import media.MediaUtil
import quran.MushafPages
import playback.AudioPlayer
import playback.PlayerCallback
import paths.DataPathProvider
import slm.pellemex.QuranApp
import slm.pellemex.R
import slm.pellemex.activity.MainActivity
import slm.pellemex.core.model.MediaStatus
import slm.pellemex.core.model.Storage
import slm.pellemex.core.model.TilawaMode
import slm.pellemex.core.model.media.SoundMedia
import slm.pellemex.manager.MediaLoader
import slm.pellemex.manager.NotificationHelper
import slm.pellemex.presenter.MediaPresenter

/**
 * The service is its own load listener, player callback and MediaEvent handler, so one instance
 * receives load results, playback events and app commands.
 */
class AudioService : Service(), MediaLoadListener<Any?>, PlayerCallback, (MediaEvent) -> Unit {
    private lateinit var audioPlayer: AudioPlayer
    private lateinit var notificationManager: NotificationHelper
    private lateinit var dataPathProvider: DataPathProvider
    private lateinit var userPreferences : UserPreferences
    private lateinit var audioServiceBridge : AudioServiceBridge
    private lateinit var audioScreenBridge : AudioScreenBridge
    private lateinit var mediaUtil : MediaUtil
    private lateinit var mediaPresenter: MediaPresenter

    /**
     * Restored from preferences in onCreate; setCurrentPage keeps it within 1 to 604.
     */
    private var currentPage = 0
    /**
     * Null until loadCurrentMedia runs; while it is null, startPlayback requests no load.
     */
    private var currentMedia: SoundMedia? = null
    /**
     * Built in setupNotification and edited in place; changes show only after updateNotification
     * is called.
     */
    private var notificationViews: RemoteViews? = null
    private lateinit var surahs: Array<String>
    /**
     * Base intent for opening MainActivity; setCurrentPage adds the page extra and builds the
     * notification's content intent from it.
     */
    private var mainActivityIntent: Intent? = null
    companion object {
        /**
         * Sends the status with the service's current page and an empty message; if no screen
         * listener is set, nothing is sent.
         */
        fun notifyScreen(audioService: AudioService, mediaStatus: MediaStatus, mediaStatusEvent: Int) {
            audioService.audioScreenBridge.listener?.invoke(MediaStatusEvent(mediaStatus, audioService.currentPage,mediaStatusEvent,""))
        }
    }

    override fun attachBaseContext(base: Context) {
        // The base context is wrapped before it is attached, so the getString calls used for
        // notification text follow the app's locale.
        var context = LocaleHelper.wrapContext(base)
        super.attachBaseContext(context)
        LocaleHelper.applyLocale(this)
    }

    override fun onBind(intent: Intent): IBinder? {
        // The service is only started, never bound.
        return null
    }

    override fun onCreate() {
        (applicationContext as QuranApp).appComponent.let {
            audioPlayer = it.audioPlayer.get()
            notificationManager = it.notificationManager.get()
            dataPathProvider = it.dataPathProvider.get()
            userPreferences = it.userPreferences.get()
            audioServiceBridge = it.audioServiceBridge.get()
            audioScreenBridge = it.audioScreenBridge.get()
            mediaUtil = it.mediaUtil.get()
            val fileManager = it.fileManager.get()
            mediaPresenter = MediaPresenter(it.eventManager.get(), it.mediaDownloadManager.get(), it.dataPathProvider.get(), it.permissionUtil.get(), it.mediaUtil.get(), it.userPreferences.get(), fileManager,
                MediaLoader(fileManager, it.fileDecryptor())
            )
        }

        super.onCreate()
        currentPage = (userPreferences.store.get(1, "KEY_CURRENT_PAGE") as Number).toInt()
        // Attached with this service, which implements MediaLoadListener and receives the load
        // results.
        mediaPresenter.attach(this)

        setupNotification()
        audioPlayer.listeners.add(this)
        surahs = resources.getStringArray(R.array.nom_sourahs_ar)
        // From here on, app MediaEvents reach invoke; onDestroy clears this so they stop reaching
        // a destroyed service.
        audioServiceBridge.listener = this
    }

    override fun onDestroy() {
        // Undoes each registration made in onCreate.
        mediaPresenter.detach()
        audioServiceBridge.listener = null
        audioPlayer.listeners.remove(this)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A START_STICKY restart can deliver a null intent, and the null check skips it.
        if (intent != null) {
            val action = intent.action
            val buttonIndex = intent.getStringExtra("button_index")

            if ("action_notification" == action) {
                if ("1" == buttonIndex) {
                    // Re-applying the current page first brings the notification text, the
                    // open-app intent and the player index in line before toggling.
                    setCurrentPage(currentPage)
                    togglePlayPause()
                }
                else if ("0" == buttonIndex) {
                    audioPlayer.stop()
                    updatePlayButton(false)
                }
            }
        }

        return START_STICKY
    }

    override fun invoke(data: MediaEvent) {
        // An event that carries media replaces currentMedia with a freshly built SoundMedia before
        // any action runs.
        if (data.media != null) {
            loadCurrentMedia()
        }
        if (currentMedia != null) {
            // Action 0 toggles playback, action 2 stops it
            when (data.action.ordinal) {
                0 -> {
                    // The event's page is applied only while the player is not started, so a pause
                    // or resume in mid-playback keeps the page that is playing.
                    if (!audioPlayer.isStarted) {
                        setCurrentPage(data.page)
                    }
                    togglePlayPause()
                }
                2 -> {
                    audioPlayer.stop()
                    updatePlayButton(false)
                }
            }
        }
    }

    private fun togglePlayPause() {
        if (currentMedia == null) {
            loadCurrentMedia()
        }

        if (audioPlayer.isPlaying) {
            audioPlayer.pause()
            updatePlayButton(false)
        } else {
            startPlayback()
        }
    }

    private fun updatePlayButton(isPlaying: Boolean) {
        // Until the player has started, the neutral icon is shown whatever isPlaying says, and the
        // notification is updated with false.
        if (!audioPlayer.isStarted) {
            notificationViews?.setImageViewResource(R.id.btn_play, R.drawable.ic_button)
            notificationManager.updateNotification(this, false)
        } else {
            notificationViews?.setImageViewResource(R.id.btn_play, if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play)
            notificationManager.updateNotification(this, true)
        }
    }

    override fun onLoadCompleted(data: Any?, filePath: String, online: Boolean) {
        if (data != null) {
            val soundData = data as String
            // Plays only a file of the current page, so a load that ends after the page has
            // changed is dropped. For currentPage 5, ".../5.ext" contains "/5." but ".../15.ext"
            // does not.
            if (filePath.contains("/$currentPage.")){
                LogCrashlyticsUtil.logF("currentPage sound data = $soundData")
                audioPlayer.play(soundData)
                setupNotificationText()
                updatePlayButton(true)
            }
        }
        // The screen gets LOAD_COMPLETED whether or not the data was played.
        notifyScreen(this, MediaStatus.LOAD_COMPLETED, -1)
    }

    override fun onLoadFailed(throwable: Throwable) {
        // Permission failures show the storage message, and every other failure shows the generic
        // one.
        val messageId =
            if (throwable is PermissionException) R.string.sdcard else R.string.error_request_failed

        audioScreenBridge.listener?.invoke(MediaStatusEvent(MediaStatus.LOAD_FAILED, currentPage, -1, getString(messageId)))
        LogCrashlyticsUtil.logE(throwable)
        notificationViews?.setImageViewResource(R.id.btn_play, R.drawable.ic_button_load)
        notificationManager.updateNotification(this, false)
    }

    override fun onLoadStarted() {
        // Not used
    }

    override fun onProgress(progress: Int) {
        // The download progress travels as the event code of LOAD_PROGRESS.
        notifyScreen(this, MediaStatus.LOAD_PROGRESS, progress)
    }


    override fun onPositionChanged(pos: Int) {
        // Not used
    }

    override fun onPlaybackStarted() {
        // Not used
    }

    override fun onPlaybackCompleted() {
        // The mode is stored as text and parsed to its numeric value before lookup.
        val tilawaMode = TilawaMode.fromValue((userPreferences.store.get(TilawaMode.CONTINUES.value.toString(), "KEY_TILAWA_MODE") as String).toInt())
        LogCrashlyticsUtil.logF("onPlayComplete, tilawaMode: $tilawaMode")
        if (tilawaMode == TilawaMode.CONTINUES) {
            // setCurrentPage returns false past page 604, so at page 604 the call with 605 fails
            // and continuous playback ends there.
            if (setCurrentPage(currentPage + 1)) {
                // The player is reset before the new page is started.
                audioPlayer.reset()
                startPlayback()
                notifyScreen(this, MediaStatus.UPDATE_PAGE, -1)
            }
        } else if (tilawaMode == TilawaMode.REPEAT_PAGE) {
            // REPEAT_PAGE replays the same page; any other mode leaves the player idle.
            startPlayback()
        }
    }

    override fun onPlaybackPaused() {
        // Not used
    }

    override fun onPlaybackStopped() {
        // Not used
    }

    private fun loadCurrentMedia() {
        // Builds a new SoundMedia from the resolved storage paths and the recitation path kept in
        // preferences, then shows a loading label with its name.
        val dataPaths: Storage = dataPathProvider.resolveDataPaths()
        val path = userPreferences.store.get("alli_jabr", "sounds_new/") as String
        val media = SoundMedia(dataPaths, path, null)
        currentMedia = media
        notificationViews?.setTextViewText(R.id.text, getString(R.string.loading_sound, mediaUtil.getMediaName(media)))
    }

    private fun startPlayback() {
        // A prepared player resumes with play(null). Otherwise the current page is requested and
        // playback starts later, in onLoadCompleted.
        if (audioPlayer.isPrepared) {
            audioPlayer.play(null)
            updatePlayButton(true)
        } else {
            if (currentMedia != null) {
                notifyScreen(this, MediaStatus.LOADING, -1)
                mediaPresenter.loadMedia(currentMedia!!, currentPage)
            }
        }
    }

    private fun setupNotification() {
        notificationViews = RemoteViews(packageName, R.layout.notification_layout)
        // Play/Pause
        var intent = Intent(this, AudioService::class.java)
        intent.action = "action_notification"
        intent.putExtra("button_index", "1") // Pass button index
        // The play and stop intents differ only in an extra, which PendingIntent matching ignores.
        // The distinct request codes 2 and 1 keep them apart, so FLAG_UPDATE_CURRENT does not
        // overwrite the play button's index.
        val playPendingIntent = PendingIntent.getService(this, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        notificationViews?.setOnClickPendingIntent(R.id.btn_play, playPendingIntent)
        // Stop
        intent.putExtra("button_index", "0") // Pass button index
        val stopPendingIntent = PendingIntent.getService(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        notificationViews?.setOnClickPendingIntent(R.id.btn_stop, stopPendingIntent)
        // Click notification
        mainActivityIntent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        val notif = notificationManager.mediaNotification.value
        // The custom view goes on the shared notification held by NotificationHelper.
        notif.setContent(notificationViews)
    }

    private fun setupNotificationText() {
        notificationViews?.let {
            val pageLastIndex = currentPage
            val surhaLabel = getString(R.string.sourah)
            var surahIndex = 0
            // Finds the last surah whose start page is at most the page. The loop stops at the
            // first start above the page and steps back one, and it ends at 113 if none is above.
            // If the first start pages were 1, 2 and 50, page 49 gives index 1. Pages of 0 or less
            // keep index 0.
            if (pageLastIndex > 0) {
                for (i in 0..113) {
                    if (MushafPages.surahStartPages[i] > pageLastIndex) {
                        surahIndex = i - 1
                        break
                    }
                    surahIndex = i
                }
            }
            val notif = "$surhaLabel ${surahs[surahIndex]}, " + getString(R.string.page) + " " + currentPage
            it.setTextViewText(R.id.title, notif)
        }
    }

    fun setCurrentPage(page: Int): Boolean {

        // A page outside 1..604 returns false and changes nothing.
        if ((1 <= page) and (page <= 604) ) {
                currentPage = page

            // Builds the notification here if onCreate has not done so yet, because the content
            // intent below needs mainActivityIntent.
            if(mainActivityIntent==null){
                setupNotification()
            }
            setupNotificationText()
            var mainIntent = mainActivityIntent?.putExtra("EXTRA_PAGE", currentPage)
            // The fixed request code 50 and FLAG_UPDATE_CURRENT reuse one PendingIntent and
            // replace its page extra, so a tap on the notification opens the latest page.
            val pendingIntent = PendingIntent.getActivity(this, 50, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            notificationManager.mediaNotification.value.setContentIntent(pendingIntent)
            audioPlayer.setIndex(page)
        }
        else return false
        return true
    }
}
