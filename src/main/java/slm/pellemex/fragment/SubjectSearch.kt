/*
 * Searches the aya text file line by line, where line N gets global index N, starting from 1. In
 * subject mode it keeps only the lines whose index appears in the node and adds soura, aya and
 * page. Otherwise an AyaMatcher checks each line against queryText and the hits go into
 * searchResults. An exception ends the read, is reported when crash logging is set up, and keeps
 * the results gathered so far, which the main thread then shows.
 */
package slm.pellemex.fragment

import android.view.View
import android.widget.TextView
import model.aya.AyaTextLocator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.BufferedReader
import logging.CrashlyticsLogger
import matching.AyaMatcher
import quran.MushafPages
import slm.pellemex.core.model.search.SubjectNode
import slm.pellemex.manager.PellemexFileReader
import slm.pellemex.util.runOnMainThread

fun SearchFragment.runSearch(subjectNode: SubjectNode?) {
    val results: MutableList<AyaTextLocator?> = ArrayList<AyaTextLocator?>()
    var reader: BufferedReader? = null
    try {
        reader = (fileManager as PellemexFileReader).openReader(
            "quran_machkool.txt", true, true
        )
        var globalIndex: Int = 1
        if (searchMode) {
            // Subject mode needs a node. A null one throws here and is caught below, which leaves
            // an empty result list.
            subjectNode!!
            var line: String? = reader.readLine()
            while (line != null) {
                val i: Int = globalIndex
                // The node's index, soura and aya lists are parallel, so the position found here
                // picks the matching soura and aya.
                val indexOf: Int = subjectNode.globalAyaIndexes.indexOf(i)
                if (indexOf >= 0) {
                    val soura: Int = subjectNode.souraList[indexOf].toInt()
                    val aya: Int = subjectNode.ayaList[indexOf].toInt()
                    val locator: AyaTextLocator = AyaTextLocator()
                    locator.globalIndex = globalIndex
                    locator.soura = soura
                    locator.aya = aya
                    locator.pageIndex = 0
                    // advance pageIndex past the page that holds this aya
                    var j: Int = 0
                    // pageIndex ends as the count of pages consumed. For example, with pages
                    // holding 7 and 5 ayas, i = 9 gives j = 7 and then 12, which leaves pageIndex
                    // at 2.
                    while (j < i) {
                        j += MushafPages.ayaCountsPerPage[locator.pageIndex++].size
                    }
                    locator.cursor = -1
                    locator.text = line
                    results.add(locator)
                }
                line = reader.readLine()
                globalIndex++
            }
        } else {
            val startTime = System.currentTimeMillis()

            val preferences = userPreferences

            ignoreHamazat = preferences.store.get<Boolean>(true, "ignoreHamazat")

            var line: String? = reader.readLine()
            // One matcher is built per search with the current hamza setting and reused for every
            // line. A null from match means the line is not a hit.
            itemBinding = AyaMatcher(
               ignoreHamazat
            )
            while (line != null) {
                val query = queryText
                val pair = itemBinding!!.match(line, query)
                if (pair != null) {
                    val locator = AyaTextLocator(globalIndex)
                    locator.text = line
                    locator.pair = pair
                    results.add(locator)
                }
                line = reader.readLine()
                globalIndex++
            }
            searchResults = results
            val endTime = System.currentTimeMillis()
            val message = "Time in SEARCH = " + (endTime - startTime)
            // the duration is logged only when crash logging is set up
            if (CrashlyticsLogger.logger != null) {
                FirebaseCrashlytics.getInstance().log(message)
            }
        }
    } catch (e: Exception) {
        // report the failure as a non-fatal exception when crash logging is set up
        if (CrashlyticsLogger.logger != null) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    } finally {
        // The file is closed after a failed search too.
        reader?.close()
    }
    val finalResults: MutableList<AyaTextLocator?> = results
    runOnMainThread {
        // Hide progress bar
        binding.searchProgress.visibility = View.GONE

        if (searchMode) {
            showSearchResults(finalResults)
        } else {
            updateResultsVisibility()
        }

        // Show result count
        binding.controls.resultCount.visibility = View.VISIBLE
        (binding.controls.resultCount as TextView).text = finalResults.size.toString()
    }
}
