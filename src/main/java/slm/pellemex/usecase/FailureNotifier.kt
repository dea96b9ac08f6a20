package slm.pellemex.usecase

import download.DownloadListener
import download.DownloadRequest
import java.io.File

// Reports the error to the waiting listeners, forgets them and removes the partial file.
internal class FailureNotifier(
    private val useCase: DirectDownloadUseCase,
    private val request: DownloadRequest,
    private val e: Exception
) : () -> Unit {

    override operator fun invoke() {
        val map: MutableList<DownloadListener>? = useCase.pendingListeners[request]
        if (map != null) {
            for (download in map) {
                // Error code is always 0 here, and the message may be null.
                download.onError(e.message, 0)
            }
        }
        useCase.pendingListeners.remove(request)
        // Runs after listeners are told, so no partial file stays beside the target path.
        File(request.tempFilePath).delete()
    }
}
