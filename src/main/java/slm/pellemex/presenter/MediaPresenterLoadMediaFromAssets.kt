/*
 * Loads bundled media for a page from assets through cacheManager and reports the result to the
 * view on the main thread. Any exception goes to onLoadFailed, and a success always passes
 * fromDownload as false.
 */
package slm.pellemex.presenter

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import slm.pellemex.core.model.media.BaseMedia
import slm.pellemex.util.runOnMainThread

internal suspend fun MediaPresenter.loadMediaFromAssets(media: BaseMedia, pageNumber: Int, filePath: String) {
    try {
        val data = cacheManager.loadFromAssets(media, pageNumber)
        // If the view is null, the loaded data is dropped without notice.
        runOnMainThread { view?.onLoadCompleted(data, filePath, false) }
    } catch (e: Exception) {
        runOnMainThread { view?.onLoadFailed(e) }
    }
}

/**
 * Starts loadMediaFromAssets in the background; MediaPresenter.loadMedia calls it for bundled media.
 */
fun MediaPresenter.launchLoadMediaFromAssets(media: BaseMedia, pageNumber: Int, filePath: String): Job =
    GlobalScope.launch { loadMediaFromAssets(media, pageNumber, filePath) }
