package app.download

import slm.pellemex.core.model.media.BaseMedia
import slm.pellemex.manager.MediaDownloader
import slm.pellemex.presenter.MediaDownloadCallback
import slm.pellemex.service.DownloadService
import slm.pellemex.util.runOnMainThread
import java.util.TimerTask

/**
 * DownloadService's timer task: on each tick it queues the service's next missing files while
 * fewer than MAX_PENDING downloads are pending, and cancels itself once all are queued or the
 * service stopped. cursor[0] is the next position in the service's downloadIndexes; each file's
 * callback gets its position, and the download gets the file index.
 */
class DownloadTask(
    private val cursor: IntArray,
    private val count: Int,
    private val service: DownloadService,
    private val media: BaseMedia
) : TimerTask() {

    override fun run() {
        // The queue and the service's state are touched on the main thread only.
        runOnMainThread {
            if (service.isStopped) {
                cancel()
                return@runOnMainThread
            }
            val downloader = service.mediaDownloadManager as MediaDownloader
            while (cursor[0] < count && service.downloadUseCase.pendingListeners.size < MAX_PENDING) {
                val position = cursor[0]++
                val index = service.downloadIndexes[position] ?: continue
                downloader.downloadMedia(media, index, MediaDownloadCallback(position, media, service))
            }
            if (cursor[0] >= count) {
                cancel()
            }
        }
    }

    companion object {
        const val MAX_PENDING = 8
    }
}
