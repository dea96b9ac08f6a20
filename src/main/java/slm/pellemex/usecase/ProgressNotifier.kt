/*
 * Passes the given total and lengthOfFile unchanged to every listener stored for the request, and
 * keeps them stored; with no stored list nothing happens.
 */
package slm.pellemex.usecase

import download.DownloadListener
import download.DownloadRequest

internal class ProgressNotifier(
    private val useCase: DirectDownloadUseCase,
    private val request: DownloadRequest,
    private val total: Long,
    private val lengthOfFile: Int
) : () -> Unit {

    override operator fun invoke() {
        useCase.pendingListeners[request]?.forEach { listener ->
            val listener2: DownloadListener = listener
            listener2.onProgress(total, lengthOfFile)
        }
    }
}
