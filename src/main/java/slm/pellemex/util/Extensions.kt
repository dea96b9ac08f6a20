/*
 * Shared UI helpers: page, juz and sura labels built from string resources and the MushafPages
 * start tables, soft keyboard control, right-to-left index mirroring, styled toasts, and running
 * code on the main thread now or after a delay. The null-safe toast wrappers funnel into
 * showToast, and runPostDelayed builds on runOnMainThread.
 */
package slm.pellemex.util

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import quran.MushafPages

import logging.CrashlyticsLogger

import app.heartbeat.AppServices

import slm.pellemex.R
import slm.pellemex.core.model.PageEntity

val SCREEN_A4: AppServices = AppServices(0, 0)

/**
 * lazyFirst is a zero-based index into list_sura_names and lazySecond a zero-based juz, so
 * lazySecond 0 prints 1; either as Int cast throws if the value is not an Int.
 */
fun formatPageInfo(context: Context, pageEntity: PageEntity): String {
    val builder = StringBuilder()
    builder.append(context.getString(R.string.lblPage))
    builder.append(" ")
    builder.append(pageEntity.page)
    builder.append(", ")
    builder.append(context.getString(R.string.lblSura))
    builder.append(" ")
    builder.append(
        context.resources.getStringArray(R.array.list_sura_names)[pageEntity.lazyFirst.value as Int]
    )
    builder.append(", ")
    builder.append(context.getString(R.string.lblJuz))
    builder.append(" ")
    builder.append(pageEntity.lazySecond.value as Int + 1)
    return builder.toString()
}

/**
 * The scan assumes juzStarts is ascending with at least 30 entries: a break at index 3 ends the
 * text in 3, position 0 or less gives 1, and no break gives 30.
 */
fun formatJuz(context: Context, position: Int): String {
    val builder = StringBuilder()
    builder.append(context.getString(R.string.lblJuz))
    builder.append(" ")
    // Last juz whose start page is not after the given position.
    var juz = 0
    if (position > 0) {
        var index = 0
        while (index < 30) {
            if (MushafPages.juzStarts[index] > position) {
                juz = index - 1
                break
            }
            juz = index
            index += 1
        }
    }
    builder.append(juz + 1)
    return builder.toString()
}

/**
 * Same scan over 114 suraStarts; the printed number and the list_sura_names lookup share one
 * zero-based index, so position 0 or less gives 1 and the first name.
 */
fun formatSura(context: Context, position: Int): String {
    val builder = StringBuilder()
    // Last sura whose start page is not after the given position.
    var suraIndex = 0
    if (position > 0) {
        var index = 0
        while (index < 114) {
            if (MushafPages.suraStarts[index] > position) {
                suraIndex = index - 1
                break
            }
            suraIndex = index
            index += 1
        }
    }
    builder.append(suraIndex + 1)
    builder.append(" ")
    builder.append(context.getString(R.string.lblSura))
    builder.append(" ")
    builder.append(context.resources.getStringArray(R.array.list_sura_names)[suraIndex])
    return builder.toString()
}

fun hideKeyboard(text: EditText) {
    (text.context.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(
        text.windowToken, 0
    )
}

fun mirrorIndex(context: Context, list: Int, index: Int): Int {
    // In a right-to-left layout counting runs from the end: list 5, index 0 gives 4.
    val rtl = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    return if (rtl) list - index - 1 else index
}

/**
 * The Job is dropped, so block cannot be cancelled, and Dispatchers.Main runs it later even when
 * called on the main thread.
 */
fun runOnMainThread(block: () -> Unit) {
    GlobalScope.launch(Dispatchers.Main) {
        block()
    }
}

fun showKeyboard(text: EditText) {
    (text.context.getSystemService("input_method") as InputMethodManager).showSoftInput(text, 2)
}

/**
 * toast.view may be null, so the !! or the cast can throw; the catch then shows a plain toast with
 * the same text and duration.
 */
fun showToast(duration: Int, context: Context, text: String) {
    try {
        val toast: Toast = Toast.makeText(context, text, duration)
        val toastView = toast.view
        toastView!!.setBackgroundResource(R.drawable.shape_toast)
        val tv = toastView.findViewById<View>(android.R.id.message) as TextView
        tv.setTextColor(Color.BLACK)
        tv.setTypeface(tv.typeface, Typeface.BOLD)
        toast.show()
    } catch (e: Exception) {
        // Non-fatal errors are only recorded once crash reporting is set up.
        if (CrashlyticsLogger.logger != null) {
            Firebase.crashlytics.recordException(e)
        }
        Toast.makeText(context, text, duration).show()
    }
}

/**
 * 1 is Toast.LENGTH_LONG; a null context shows nothing.
 */
fun showLongToast(context: Context?, string: String) {
    if (context != null) {
        showToast(1, context, string)
    }
}

fun showShortToast(context: Context?, string: String) {
    if (context != null) {
        showToast(0, context, string)
    }
}

/**
 * Cancelling the Job stops only the delay; once function is posted through runOnMainThread, it
 * runs in a separate job.
 */
fun runPostDelayed(time: Long, function: () -> Unit): Job {
    return GlobalScope.launch {
        delay(time)
        runOnMainThread { function() }
    }
}
