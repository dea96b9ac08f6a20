/*
 * Routes a list item click to one of two handlers chosen by which. For 0, owner is a SimpleDialog
 * and the click goes to its clickListener with the row position; a null listener makes the click
 * do nothing. For any other value, owner is a RecentFragment: MainActivity jumps to the clicked
 * entry's page and line, then the fragment closes.
 */
package app.dialog

import android.landoulsi.ui.widget.LRecyclerView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import slm.pellemex.activity.MainActivity
import slm.pellemex.core.model.Recent
import slm.pellemex.fragment.RecentFragment
import slm.pellemex.widget.row.RecentRowView

class RowClickListener(val which: Int, val owner: Any) : LRecyclerView.OnItemClickListener<Any?> {
    override fun onItemClick(
        adapter: RecyclerView.Adapter<*>?,
        itemView: View?,
        dataRow: Any?,
        position: Int
    ) {
        when (which) {
            0 -> {
                run {
                    val dialog = owner as SimpleDialog
                    if (dialog.clickListener != null) dialog.clickListener!!.onClick(dialog, position)
                }
            }
            else -> {
                val fragment = owner as RecentFragment
                // Clicks on other view types are ignored, so the fragment stays open.
                if (itemView is RecentRowView) {
                    val recentRow = itemView as RecentRowView?
                    val page: Int = (recentRow!!.getData() as Recent?)!!.page
                    val line: Int = (recentRow.getData() as Recent?)!!.line
                    (fragment.activity as MainActivity).goToPage(
                        page,
                        line,
                        true
                    )
                    fragment.dismiss()
                }
            }
        }
    }
}
