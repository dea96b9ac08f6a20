package slm.pellemex.presenter

import java.io.File

import slm.pellemex.core.model.media.BaseMedia
import slm.pellemex.util.runOnMainThread

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import app.serialization.AbstractValueDecoder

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
        // The exception is recorded only when AbstractValueDecoder.instance is set.
        if (AbstractValueDecoder.instance != null) {
            Firebase.crashlytics.recordException(e)
        }
        // The stored file could not be read, so it is removed.
        File(filePath).delete()
        // The file is deleted before the view hears of the failure, so the unreadable copy is
        // already gone by then.
        runOnMainThread { view?.onLoadFailed(e) }
    }
}
