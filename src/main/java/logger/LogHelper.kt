package logger

import android.util.Log

/**
 * Debug lines of the app's services, to the device log.
 */
object LogHelper {
    fun debug(message: String, tag: String) {
        Log.d(tag, message)
    }
}
