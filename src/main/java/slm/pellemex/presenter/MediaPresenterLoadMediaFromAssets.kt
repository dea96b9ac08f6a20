package slm.pellemex.presenter

import slm.pellemex.core.model.media.BaseMedia
import slm.pellemex.util.runOnMainThread

internal suspend fun MediaPresenter.loadMediaFromAssets(media: BaseMedia, pageNumber: Int, filePath: String) {
    try {
        val data = cacheManager.loadFromAssets(media, pageNumber)
        // Assets are never a fresh download, so false is passed. Callbacks are dropped if the view
        // is gone.
        runOnMainThread { view?.onLoadCompleted(data, filePath, false) }
    } catch (e: Exception) {
        runOnMainThread { view?.onLoadFailed(e) }
    }
}
