package slm.pellemex.usecase

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import download.DownloadRequest
import reporting.CrashReporting
import slm.pellemex.util.runOnMainThread

/**
 * Downloads on the calling thread; listeners are only notified on the main thread.
 */
internal class DownloadTask(
    private val useCase: DirectDownloadUseCase,
    private val request: DownloadRequest
) {

    fun run() {
        try {
            useCase.download(request)
            runOnMainThread(SuccessNotifier(useCase, request))
        } catch (e: Exception) {
            // Non-fatal errors are only recorded once crash reporting is set up.
            if (CrashReporting.instance != null) {
                Firebase.crashlytics.recordException(e)
            }
            runOnMainThread(FailureNotifier(useCase, request, e))
        }
    }
}
