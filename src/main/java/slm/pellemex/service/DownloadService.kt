/*
 * Downloads the files still missing for the media saved in preferences, as a started service. Each
 * start reads that media, cancels any run in progress and lists which of its files are absent on
 * disk. It then reports completion, reports failure, or schedules a DownloadTask on a Timer every
 * 500 ms. The fields are public, and the task receives the service itself along with a shared
 * index array. State goes out as ACTION_START, ACTION_END and ACTION_FAIL broadcasts limited to
 * this package.
 */
package slm.pellemex.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.landoulsi.util.LNetworkUtil
import android.os.IBinder
import contract.MediaDownloadManager
import storage.UserPreferences
import locale.LocaleHelper
import logger.LogHelper
import logging.LogCrashlyticsUtil
import media.MediaUtil
import slm.pellemex.QuranApp
import slm.pellemex.core.model.media.BaseMedia
import slm.pellemex.manager.NotificationHelper
import app.download.DownloadTask
import download.DownloadUseCaseProvider
import java.io.File
import java.util.LinkedHashMap
import java.util.Timer

class DownloadService : Service() {

    @JvmField
    var totalFiles = 0
    @JvmField
    var progressTimer: Timer? = null
    @JvmField
    var isStopped = false
    // Position in the missing list -> file index; a file's callback removes its position.
    @JvmField
    var downloadIndexes = LinkedHashMap<Int, Int>()

    lateinit var notificationManager: NotificationHelper
    lateinit var mediaDownloadManager: MediaDownloadManager
    private lateinit var userPreferences: UserPreferences
    lateinit var downloadUseCase: DownloadUseCaseProvider
    lateinit var mediaUtil: MediaUtil

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun attachBaseContext(base: Context) {
        val context = LocaleHelper.wrapContext(base)
        super.attachBaseContext(context)
        LocaleHelper.applyLocale(this)
    }

    override fun onCreate() {

        (applicationContext as QuranApp).appComponent.let {
            notificationManager = it.notificationManager.get()
            mediaDownloadManager = it.mediaDownloadManager.get()
            userPreferences = it.userPreferences.get()
            downloadUseCase = it.downloadUseCase.get()
            mediaUtil = it.mediaUtil.get()

        }
        super.onCreate()
    }

    override fun onStart(intent: Intent?, startid: Int) {
        LogCrashlyticsUtil.logF("onStart")
        startPendingDownload()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each start command begins again from the saved media; START_STICKY asks the system to
        // restart the service after it is killed.
        startPendingDownload()
        return START_STICKY
    }

    override fun onDestroy() {
        LogCrashlyticsUtil.logF("onDestroy ")
        isStopped = true
        // isStopped is set before the cancel, so it is already true when the timer is cancelled.
        cancelAllDownloads("CANCEL_FOR_END")
        downloadUseCase.pendingDownloads().clear()
        super.onDestroy()
    }

    private fun startPendingDownload() {
        try {
            LogCrashlyticsUtil.logF("handleCommand type = null")
            // Any exception while reading or starting is logged rather than thrown, so a bad
            // stored value does not end the service.
            val media = userPreferences.downloadMedia() as BaseMedia?
            if (media != null) {
                startDownload(media)
            }

        } catch (e: Exception) {
            LogCrashlyticsUtil.logE(e)
        }
    }

    private fun startDownload(media: BaseMedia) {
        LogCrashlyticsUtil.logF("startDownload")
        isStopped = false
        // Clears any previous run first, which also broadcasts ACTION_END with -1 and
        // "CANCEL_FOR_START" before the new run begins.
        cancelAllDownloads("CANCEL_FOR_START")
        totalFiles = media.totalFiles()

        // Collect the indexes of the files that are still missing on disk
        val tmpDownloadIndexes = HashMap<Int, Int>()
        for (index in 1..media.totalFiles()) {
            val downloadFile = File(media.filePath(index))
            if (!(downloadFile.exists() && downloadFile.isFile)) {
                // Each key equals the map's size at insertion, so the keys count up from 0. For
                // files 1..5 with 2 and 4 missing, the map is {0=2, 1=4} and downloadCount is 2.
                tmpDownloadIndexes[tmpDownloadIndexes.keys.size] = index
            }
        }
        downloadIndexes = LinkedHashMap(tmpDownloadIndexes)
        val downloadCount = downloadIndexes.size
        LogHelper.debug("totalFiles = $totalFiles", "DownloadService")
        LogHelper.debug("downloadIndexes = $downloadIndexes", "DownloadService")

        // Files are downloaded only when LNetworkUtil.a returns true; otherwise ACTION_FAIL is
        // sent and the service stops.
        if (LNetworkUtil.a(this)) {
            if (downloadCount > 0) {
                sendBroadcastAction("ACTION_START", 0f, "")
                // A one-element array gives the timer task a position it can change, starting at
                // 0.
                val downloadIndex = intArrayOf(0)
                progressTimer = Timer()
                progressTimer!!.scheduleAtFixedRate(DownloadTask(downloadIndex, downloadCount, this, media), 0, 500)
            } else {
                // With nothing missing, completion is reported at 100 and the service stops.
                sendBroadcastAction("ACTION_END", 100f, "")
                stopSelf()
            }
        } else {
            LogCrashlyticsUtil.logF("onNoNetworkDownloadFail")
            sendBroadcastAction("ACTION_FAIL", 4f, "")
            stopSelf()
        }
    }

    fun cancelAllDownloads(cancelReason: String?) {
        LogCrashlyticsUtil.logF("cancelAllDownload")

        // With no run scheduled, the timer is null and the cancel is skipped, but the pending list
        // is still cleared and the end broadcast still goes out.
        progressTimer?.cancel()
        downloadUseCase.pendingDownloads().clear()
        NotificationHelper.cancelDownloadNotification(this)
        sendBroadcastAction("ACTION_END", -1f, cancelReason)
        progressTimer = null
    }

    fun sendBroadcastAction(action: String, progress: Float, cancelReason: String?) {
        LogCrashlyticsUtil.logF("sendBroadcastAction $progress")
        val intent = Intent()
        intent.action = action
        // Kept in this app, whose download screen registers its receiver as not exported.
        intent.setPackage(packageName)
        intent.putExtra("EXTRA_PROGRESS", progress)
        // The reason is null-friendly; the start and fail broadcasts pass an empty one.
        intent.putExtra("CANCEL_REASON", cancelReason)
        sendBroadcast(intent)
    }

    companion object {
        const val START_FLAGS = 0
    }
}
