package slm.pellemex.presenter

import java.io.File

import slm.pellemex.core.model.media.BaseMedia
import slm.pellemex.util.runOnMainThread

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.CrashlyticsLogger

internal suspend fun MediaPresenter.loadMediaFromMemory(
    media: BaseMedia,
    pageNumber: Int,
    filePath: String,
    fromDownload: Boolean
) {
    try {
        val data = cacheManager.loadFromStorage(media, pageNumber)
        runOnMainThread { view?.onLoadCompleted(data, filePath, fromDownload) }
    } catch (e: Exception) {
        // The exception is recorded only when crash reporting is set up.
        if (CrashlyticsLogger.logger != null) {
            Firebase.crashlytics.recordException(e)
        }
        // The stored file could not be read, so it is removed.
        File(filePath).delete()
        // The file is deleted before the view hears of the failure, so the unreadable copy is
        // already gone by then.
        runOnMainThread { view?.onLoadFailed(e) }
    }
}

/**
 * Starts loadMediaFromMemory in the background, for a file on storage: one already there, or one
 * just downloaded (fromDownload).
 */
fun MediaPresenter.launchLoadMediaFromMemory(media: BaseMedia, pageNumber: Int, filePath: String, fromDownload: Boolean): Job =
    GlobalScope.launch { loadMediaFromMemory(media, pageNumber, filePath, fromDownload) }
