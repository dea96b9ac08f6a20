package slm.pellemex.util

import android.content.Context

/**
 * The page header's texts, under the names QuranPageView calls: formatSura and formatJuz.
 */
object Util {
    fun numberToTitle(context: Context, page: Int): String = formatSura(context, page)

    fun numberToJuz(context: Context, page: Int): String = formatJuz(context, page)
}

/**
 * The delegate of a page view's job, under the name QuranPageView uses.
 */
typealias ValueDelegate = ObservableProperty
