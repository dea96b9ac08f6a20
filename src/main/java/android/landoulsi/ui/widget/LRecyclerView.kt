package android.landoulsi.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView with an item click listener that outlives adapter changes: every RowAdapter set on
 * it later reports its row clicks here (unless the adapter has its own listener).
 */
open class LRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {

    var onItemClickListener: OnItemClickListener<*>? = null
        private set

    fun setOnItemClickListener(listener: OnItemClickListener<*>?) {
        onItemClickListener = listener
    }

    interface OnItemClickListener<T> {
        fun onItemClick(adapter: RecyclerView.Adapter<*>?, itemView: View?, item: T, position: Int)
    }
}
