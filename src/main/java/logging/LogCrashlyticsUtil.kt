package logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Crash-log helpers of the services; they log only while crash reporting is set up.
 */
object LogCrashlyticsUtil {
    fun logF(message: String) {
        if (CrashlyticsLogger.logger != null) {
            FirebaseCrashlytics.getInstance().log(message)
        }
    }

    fun logE(throwable: Throwable) {
        if (CrashlyticsLogger.logger != null) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }
}
