/*
 * Shows the saved favorites as an editable list in a preferences dialog. After each change,
 * userPreferences.favorites and the RowAdapter items are set to the same list. onCreateView builds
 * the binding and onViewCreated wires up the recycler and the add button. Row callbacks from
 * FavoriteRowView then handle deletes and name confirmations. Adding a favorite inserts a nameless
 * placeholder at the current page and line, and onDoneClick later swaps it for the named entry.
 */
package slm.pellemex.fragment

import android.content.Context
import android.content.DialogInterface
import android.landoulsi.ui.widget.LRecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import adapter.RowAdapter
import databinding.FavoriteBinding
import component.Components
import slm.pellemex.R
import slm.pellemex.activity.MainActivity
import slm.pellemex.core.model.Favorite
import slm.pellemex.core.model.copy
import slm.pellemex.util.runPostDelayed
import slm.pellemex.widget.row.FavoriteRowView

class FavoriteFragment : PreferencesDialogFragment(), FavoriteRowView.Callback {
    internal lateinit var binding: FavoriteBinding
    /**
     * Its items are reassigned to the same list written to userPreferences.favorites after every
     * edit, so the rows and the stored favorites stay in step.
     */
    internal lateinit var adapter: RowAdapter<Favorite, FavoriteRowView>

    override fun onAttach(context: Context) {
        // Preferences are fetched before super.onAttach, so the field is set before any later
        // callback in this class reads it.
        userPreferences = Components.of(this).userPreferences().get()
        super.onAttach(context)
    }

    override fun onViewCreated() {
        updateAddButtonVisibility()
        // The adapter starts from the stored favorites as they are now; the callback set below
        // reloads them once loadFavorites has cleaned them.
        adapter = RowAdapter(this, FavoriteRowView::class.java as Class<FavoriteRowView>, userPreferences.favorites)
        val recyclerView = binding.o as LRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        (binding.o as LRecyclerView).setNestedScrollingEnabled(true)
        (binding.o as LRecyclerView).adapter = adapter
        (binding.n as Button).setOnClickListener { addNewFavorite() }
        // The callback runs loadFavorites first, so the adapter receives the list with nameless
        // entries removed and defaults filled in.
        initViewsCallback = {
            loadFavorites()
            adapter.items = userPreferences.favorites
            adapter.notifyDataSetChanged()
        }
    }

    override  fun getTitleResId(): Int {
        return R.string.favorite
    }

    fun loadFavorites()
    {
        userPreferences.favorites = userPreferences.favorites.filter { it.name != "" } // remove incomplete records
        if(userPreferences.favorites.isNullOrEmpty()) {
            userPreferences.favorites = listOf(
                Favorite(1, 0, context!!.getString(R.string.first_text)),
                Favorite(1, 0, context!!.getString(R.string.second_text)),
                Favorite(1, 0, context!!.getString(R.string.third_text))
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val view = inflater.inflate(R.layout.favorite, parent, false)
        // id holds the view being looked up, so a failed lookup names that view in the exception:
        // a missing button reports btn_new_bookmark and a missing recycler reports recycler.
        var id = R.id.btn_new_bookmark
        val btnNewBookmark = ViewBindings.findChildViewById<Button>(view, id)
        if (btnNewBookmark != null) {
            id = R.id.recycler
            val recycler = ViewBindings.findChildViewById<LRecyclerView>(view, id)
            if (recycler != null) {
                val root = view as LinearLayout
                binding = FavoriteBinding(root, btnNewBookmark, recycler)
                return root
            }
        }
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }

    override fun onDeleteClick( parentView: FavoriteRowView, data: Favorite) {
        val favorites = userPreferences.favorites.toMutableList()
        // indexOf matches by equality, so only the first equal entry is removed. If none is found,
        // nothing is removed, but the list is still written back and the rows are refreshed.
        val i = favorites.indexOf(data)
        if (i >= 0) {
            favorites.removeAt(i)
            adapter.notifyDataSetChanged()
        }
        // When the last entry has been removed, the dialog closes.
        if(favorites.isEmpty())
            dismiss()

        userPreferences.favorites = favorites
        adapter.items = favorites
        adapter.notifyDataSetChanged()
        updateAddButtonVisibility()
    }

    /**
     * Caps additions through the button at 20. With 19 favorites the button shows; adding one
     * makes 20 and hides it, and deleting back to 19 shows it again.
     */
    fun updateAddButtonVisibility() {
        (binding.n as Button).visibility = if (userPreferences.favorites.size < 20) View.VISIBLE else View.GONE
    }

    override fun onDoneClick(favoriteRowView:FavoriteRowView ,data:Favorite)
    {
        // Only the first nameless entry on the same page as the confirmed row is replaced; if
        // there is none, the confirmation changes nothing.
        userPreferences.favorites.find{ it.name == "" && it.page == data.page}?.let { incompleteBookmark ->
            // Replace with the actual name
            replaceFavorite(incompleteBookmark, data)
        }
    }

    fun replaceFavorite(old:Favorite,favorite:Favorite)
    {
        val favorites = userPreferences.favorites.toMutableList()
        // When called from onDoneClick, old was found in this list, so indexOf is not -1. The
        // stored copy takes userPreferences.currentLine rather than the row's own line.
        favorites[favorites.indexOf(old)] = favorite.copy(line = userPreferences.currentLine)
        userPreferences.favorites = favorites
        adapter.items = favorites
        adapter.notifyDataSetChanged()
    }

    private fun addNewFavorite() {
        // The placeholder has an empty name, which loadFavorites filters out and onDoneClick looks
        // for. It records the presenter's current page and the current line.
        val bookmark = Favorite((activity as MainActivity).presenter.currentPage, userPreferences.currentLine, "")
        val newList = userPreferences.favorites.toMutableList()
        newList.add(bookmark)
        userPreferences.favorites = newList
        adapter.items = newList
        adapter.notifyDataSetChanged()
        ScrollToLastFavorite(this, newList)()
        // After a delay of 100, the name field of the last row gets focus. If that holder or field
        // does not exist yet, the ?. calls leave focus unchanged.
        runPostDelayed (100) { (binding.o as LRecyclerView).findViewHolderForAdapterPosition(newList.size - 1)?.let { viewHolder ->
            (viewHolder as RowAdapter.BaseViewHolder).parentView.findViewById<EditText>(R.id.et_name)?.requestFocus()
        } }
        updateAddButtonVisibility()
    }

    /**
     * Unnamed placeholders left behind are dropped when the dialog closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        SaveNonEmptyFavorites(this)()
        super.onDismiss(dialog)
    }
}
