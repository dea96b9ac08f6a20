package logging

import android.util.Log

/**
 * The debug log of the page and storage code. reporter is the "crash reporting is set up" flag,
 * CrashlyticsLogger.logger.
 */
object AppLogger {
    val reporter: LogWriter?
        get() = CrashlyticsLogger.logger

    fun log(message: String, tag: String) {
        Log.d(tag, message)
    }
}
