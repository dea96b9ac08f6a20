/*
 * Binds items to rows built by reflection: onCreateViewHolder makes one rowClass instance per view
 * holder, gives it caller, runs its one-time setup and wires its click, and onBindViewHolder loads
 * items[position] into it. getItemViewType(item) picks the view type handed to getViewRoot, so
 * rows can inflate a different layout per item. The attached RecyclerView is remembered only so
 * that a click can fall back to its listener.
 */
package adapter

import android.content.Context
import android.landoulsi.ui.widget.LRecyclerView
import android.landoulsi.ui.widget.ListRow
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter of the app's lists: one rowClass row (a ListRow built with a Context) per item, each
 * handed the caller. A row click goes to listener, or else to the LRecyclerView's listener.
 */
open class RowAdapter<T, R>(
    @JvmField val caller: Any?,
    private val rowClass: Class<out R>,
    @JvmField var items: List<T>
) : RecyclerView.Adapter<RowAdapter.BaseViewHolder>() {

    @JvmField
    var listener: LRecyclerView.OnItemClickListener<*>? = null
    private var recyclerView: RecyclerView? = null

    open fun getItemViewType(item: T): Int = 0

    override fun getItemViewType(position: Int): Int = getItemViewType(items[position])

    override fun getItemCount(): Int = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // rowClass needs a public constructor that takes just a Context, and a class that is not a
        // ListRow fails at this cast.
        val row = rowClass.getConstructor(Context::class.java).newInstance(parent.context) as ListRow<Any?>
        row.caller = caller
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        row.initInjection()
        row.getViewRoot(viewType, LayoutInflater.from(parent.context), parent)
        val holder = BaseViewHolder(row)
        row.setOnClickListener {
            // The position is read at click time, so a recycled holder reports the item it now
            // shows. NO_POSITION, which comes during a pending change, drops the click.
            val position = holder.bindingAdapterPosition
            // The listener is looked up on each click, so a listener set after the rows were
            // created still applies.
            val clickListener = listener ?: (recyclerView as? LRecyclerView)?.onItemClickListener
            if (position != RecyclerView.NO_POSITION && clickListener != null) {
                (clickListener as LRecyclerView.OnItemClickListener<Any?>).onItemClick(this, row, items[position], position)
            }
        }
        return holder
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val row = holder.parentView as ListRow<Any?>
        row.data = items[position]
        row.position = position
        row.initViews()
        row.initActions()
    }

    class BaseViewHolder(@JvmField val parentView: ListRow<*>) : RecyclerView.ViewHolder(parentView)
}
