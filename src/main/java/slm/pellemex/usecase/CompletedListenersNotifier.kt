package slm.pellemex.usecase

import download.DownloadListener
import download.DownloadRequest

internal class CompletedListenersNotifier(
    private val useCase: DirectDownloadUseCase,
    private val request: DownloadRequest,
    private val listener: DownloadListener
) : () -> Unit {

    override operator fun invoke() {
        // The file is already on disk, so the new listener hears its path at once; any listeners
        // waiting on a download of it hear from that download.
        listener.onSuccess(request.fileName)
    }
}
