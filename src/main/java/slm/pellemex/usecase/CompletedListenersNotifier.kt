package slm.pellemex.usecase

import download.DownloadRequest

internal class CompletedListenersNotifier(
    private val useCase: DirectDownloadUseCase,
    private val request: DownloadRequest
) : () -> Unit {

    override operator fun invoke() {
        // Unlike SuccessNotifier, this leaves the listeners registered after telling them.
        val listeners = useCase.pendingListeners.get(request)
        listeners?.forEach { listener ->
                listener.onSuccess(request.fileName)
            }
    }
}
