/*
 * Reads subjects.bin, decodes it as a JSON list of SubjectNode and wraps the list in a root node
 * titled by subjects_root. It pushes that node on backStack and refreshes the views on the main
 * thread.
 */
package slm.pellemex.fragment

import serializers.ArrayUtils
import slm.pellemex.R
import slm.pellemex.core.model.search.SubjectNode
import slm.pellemex.core.util.JsonHolder
import slm.pellemex.manager.PellemexFileReader
import slm.pellemex.util.runOnMainThread

fun SearchFragment.loadSubjectTree() {
    val jsonStr: String? = (fileManager as PellemexFileReader).readTrimmedText(
        "subjects.bin", true
    )
    // Without the file text, nothing is pushed or refreshed.
    if (jsonStr != null) {
        val root = getString(R.string.subjects_root)
        backStack.push(
            SubjectNode(
                root,
                JsonHolder.getJson().decodeFromString<List<SubjectNode>>(
                    ArrayUtils.listSerializer<SubjectNode>(SubjectNode.serializer()),
                    jsonStr
                )
            )
        )
        runOnMainThread { refreshSubjectViews() }
    }
}
