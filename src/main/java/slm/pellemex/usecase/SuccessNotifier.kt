package slm.pellemex.usecase

import download.DownloadListener
import download.DownloadRequest

// Tells every listener waiting on the request that it finished, then forgets them.
internal class SuccessNotifier(
    private val useCase: DirectDownloadUseCase,
    private val request: DownloadRequest
) : () -> Unit {

    /**
     * Listeners are dropped only after all were told, so each hears of this completion once.
     */
    override operator fun invoke() {
        val map: MutableList<DownloadListener>? = useCase.pendingListeners[request]
        if (map != null) {
            for (download in map) {
                download.onSuccess(request.fileName)
            }
        }
        useCase.pendingListeners.remove(request)
    }
}
