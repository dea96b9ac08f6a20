package logging

import android.util.Log

/**
 * Debug lines of the app's receivers, to the device log.
 */
object AppLog {
    @JvmStatic
    fun debug(message: String, tag: String) {
        Log.d(tag, message)
    }
}
