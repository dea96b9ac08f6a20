package slm.pellemex.usecase

import download.DownloadListener
import download.DownloadRequest

internal class CompletedListenersNotifier(
    private val useCase: DirectDownloadUseCase,
    private val request: DownloadRequest,
    private val listener: DownloadListener
) : () -> Unit {

    override operator fun invoke() {
        // Unlike SuccessNotifier, this leaves the listeners registered after telling them.
        val listeners = useCase.pendingListeners.get(request)
        listeners?.forEach { listener ->
                listener.onSuccess(request.fileName)
            }
        // The listener that asked for the file now was never stored, so it is told here.
        listener.onSuccess(request.fileName)
    }
}
