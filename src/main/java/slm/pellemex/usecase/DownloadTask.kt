/*
 * Runs one download request and reports the outcome on the main thread. On success,
 * SuccessNotifier tells the waiting listeners and clears them. Any Exception is first recorded if
 * crash reporting is set up, then goes to FailureNotifier.
 */
package slm.pellemex.usecase

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import download.DownloadRequest
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.CrashlyticsLogger
import slm.pellemex.util.runOnMainThread

internal class DownloadTask(
    private val useCase: DirectDownloadUseCase,
    private val request: DownloadRequest
) {

    /** Runs the download on a background coroutine. */
    fun start(): Job = GlobalScope.launch { run() }

    fun run() {
        try {
            useCase.download(request)
            // Reached only when download returns without throwing.
            runOnMainThread(SuccessNotifier(useCase, request))
        } catch (e: Exception) {
            // Non-fatal errors are only recorded once crash reporting is set up.
            if (CrashlyticsLogger.logger != null) {
                Firebase.crashlytics.recordException(e)
            }
            runOnMainThread(FailureNotifier(useCase, request, e))
        }
    }
}
