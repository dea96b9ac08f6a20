package android.landoulsi.core.util

import android.util.Log

/** Debug log of the UI library's widgets. */
object Logger {
    fun log(message: String) {
        Log.d("Logger", message)
    }
}
