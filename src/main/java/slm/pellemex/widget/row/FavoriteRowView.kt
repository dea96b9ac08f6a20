/*
 * Shows one saved favorite in a list row, with a name, page details and buttons to update, delete,
 * open or rename it. getViewRoot inflates the layout and builds binding, which initActions,
 * initViews and every handler read, so it must run before them. Edits change data and are passed
 * onward: page updates go to the FavoriteFragment caller, and renames and deletions go to the
 * Callback that initViews takes from the caller. Rename mode swaps the name text for an edit field
 * and a done button, and showRenameViews and hideRenameViews keep the two sets of buttons as
 * mirror images.
 */
package slm.pellemex.widget.row

import android.content.Context
import android.landoulsi.ui.widget.ListRow
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import androidx.viewbinding.ViewBindings

import databinding.FavoriteRowBinding

import component.Components

import slm.pellemex.R
import slm.pellemex.activity.MainActivity
import slm.pellemex.core.model.Favorite
import slm.pellemex.core.model.copy
import slm.pellemex.fragment.FavoriteFragment
import slm.pellemex.util.formatPageInfo
import slm.pellemex.util.hideKeyboard
import slm.pellemex.util.runPostDelayed
import slm.pellemex.util.showKeyboard
import slm.pellemex.util.showLongToast
import slm.pellemex.util.showShortToast

class FavoriteRowView(context: Context) : ListRow<Favorite>(context) {

    /**
     * Set only by getViewRoot; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FavoriteRowBinding

    /**
     * Null until initViews finds a caller that implements Callback; while it is null, delete and
     * rename events reach no one.
     */
    private var callback: Callback? = null

    /**
     * Each call passes the row itself along with the favorite; onDoneClick receives data after the
     * new name has already been set on it.
     */
    interface Callback {
        fun onDeleteClick(row: FavoriteRowView, favorite: Favorite)
        fun onDoneClick(row: FavoriteRowView, favorite: Favorite)
    }

    override fun getViewRoot(viewType: Int, inflater: LayoutInflater, container: ViewGroup) {
        val root = LayoutInflater.from(context).inflate(R.layout.favorite_row, this, false) as RelativeLayout
        addView(root)
        // missingId holds the id of the child view currently being looked up
        var missingId = 2131361917
        // A lookup that finds nothing leaves the run block with missingId still naming that view,
        // so the throw below reports the first absent view; when all eight are found, binding is
        // built and the method returns before the throw.
        run {
            val bmCancel = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131361917) ?: return@run
            missingId = 2131361918
            val bmDelete = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131361918) ?: return@run
            missingId = 2131361919
            val bmGoto = ViewBindings.findChildViewById<LinearLayout>(root, 2131361919) ?: return@run
            missingId = 2131361920
            val bmUpdate = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131361920) ?: return@run
            missingId = 2131362005
            val doneView = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131362005) ?: return@run
            missingId = 2131362214
            val nameView = ViewBindings.findChildViewById<TextView>(root, 2131362214) ?: return@run
            missingId = 2131362276
            val tvDetails = ViewBindings.findChildViewById<TextView>(root, 2131362276) ?: return@run
            missingId = 2131362320
            val renameView = ViewBindings.findChildViewById<EditText>(root, 2131362320) ?: return@run
            binding = FavoriteRowBinding(bmCancel, bmDelete, bmGoto, bmUpdate, doneView, nameView, tvDetails, renameView)
            return
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun initInjection() {
        Components.of(context)
    }

    override fun initActions() {

        binding.bmDelete.setOnClickListener(FavoriteRowClickListener(this, 0))
        // Moves the favorite to the page the main presenter shows now, leaving its other fields as
        // they were.
        binding.bmUpdate.setOnClickListener {
            (caller as? FavoriteFragment)?.let { fragment ->
                val oldFav = data.copy()
                val currentPage = (fragment.activity as MainActivity).presenter.currentPage
                // oldFav is taken before this reassignment, so replaceFavorite receives the stored
                // favorite and the updated one; with page 12 saved and page 40 shown, the two
                // differ only in page, 12 versus 40.
                data = data.copy(page = currentPage)

                fragment.replaceFavorite(oldFav, data)
                binding.tvDetails.text = formatPageInfo(context, data)
                showLongToast(context, context.getString(R.string.bookmark_updated))
            }
        }

        binding.bmGoto.setOnClickListener(FavoriteRowClickListener(this, 1))

        // A long press on the open area enters rename mode and raises the keyboard on the edit
        // field; returning true consumes the press, so no ordinary click follows it.
        binding.bmGoto.setOnLongClickListener {
            showRenameViews()
            showKeyboard(binding.renameView)
            return@setOnLongClickListener true
        }

        binding.doneView.setOnClickListener {
            val content: String = binding.renameView.text.toString()

            // Trimming drops leading and trailing characters at or below a space, control
            // characters included, so "  Home \n" becomes "Home".
            val newName = content.trim { it <= ' ' }

            // A blank name only shows a toast: rename mode stays open and data keeps its old name.
            if (newName.isNotBlank()) {
                data = data.copy(name = newName)
                binding.nameView.text = newName
                // The callback runs after both data and nameView already hold the new name.
                callback?.onDoneClick(this, data)

                // update ui
                this.hideRenameViews()
                hideKeyboard(binding.renameView)
            } else {
                showShortToast(context, context.getString(R.string.toast_bookmark_name))
            }

        }

        binding.bmCancel.setOnClickListener {
            // When the stored name is empty after trimming, cancel asks the callback to delete the
            // favorite; otherwise it only leaves rename mode. The keyboard is hidden in both
            // cases.
            val name = data.name.trim { it <= ' ' }
            if (TextUtils.isEmpty(name)) {
                callback?.onDeleteClick(this, data)
            } else {
                this.hideRenameViews()
            }
            hideKeyboard(binding.renameView)
        }

        /**
         * EditText on key receiver
         */

        binding.renameView.setOnEditorActionListener { _, actionId: Int, event ->
            var handled = false
            // Both an Enter key event and the IME done action count; handled is true for the key
            // up as well, so the Enter release is consumed too.
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) ||
                    actionId == EditorInfo.IME_ACTION_DONE) {
                // A hardware Enter comes as a key down and a key up: only the down one clicks.
                if (event == null || event.action == KeyEvent.ACTION_DOWN) binding.doneView.performClick()
                handled = true
            }
            handled
        }
    }

    override fun initViews() {
        (caller as? Callback)?.let {
            // If the caller is not a Callback, the field keeps whatever it held before.
            callback = it
        }

        binding.nameView.text = data.name
        binding.tvDetails.text = formatPageInfo(context, data)
        binding.renameView.setSingleLine()

        (caller as? FavoriteFragment)?.let {
            // Only a FavoriteFragment caller gets this step. An empty name opens rename mode at
            // once and asks for the keyboard 300 ms later, after the field has been shown and
            // focused. Any other name closes rename mode, so a row that is bound again starts in
            // plain display.
            if (data.name == "") {
                this.showRenameViews()
                runPostDelayed(300) {
                    showKeyboard(binding.renameView)
                }
            } else {
                this.hideRenameViews()
            }
        }
    }

    private fun showRenameViews() {
        binding.doneView.visibility = View.VISIBLE
        binding.renameView.visibility = View.VISIBLE
        val bookmarkName = data.name
        binding.renameView.setText(bookmarkName)
        // The cursor goes after the last character, so for "Home" the selection is 4.
        binding.renameView.setSelection(bookmarkName.length)

        binding.nameView.visibility = View.GONE

        binding.renameView.requestFocus()

        // Update and delete are hidden while renaming, which leaves cancel and done as the only
        // ways out.
        binding.bmUpdate.visibility = View.GONE
        binding.bmDelete.visibility = View.GONE
        binding.bmCancel.visibility = View.VISIBLE
    }

    /**
     * The exact inverse of showRenameViews for the same six views; the edit field keeps its text
     * while hidden.
     */
    private fun hideRenameViews() {
        binding.renameView.visibility = View.GONE
        binding.nameView.visibility = View.VISIBLE
        binding.doneView.visibility = View.GONE

        binding.bmUpdate.visibility = View.VISIBLE
        binding.bmDelete.visibility = View.VISIBLE
        binding.bmCancel.visibility = View.GONE
    }

    companion object {
        @JvmStatic
        fun onDeleteButtonClick(row: FavoriteRowView, view: View?) {
            // Does nothing when no callback is set.
            row.callback?.onDeleteClick(row, row.data)
        }

        @JvmStatic
        fun onOpenClick(row: FavoriteRowView, view: View?) {
            (row.caller as? FavoriteFragment)?.let { fragment ->
                val page: Int = row.data.page
                val line: Int = row.data.line
                (fragment.activity as MainActivity).goToPage(page, line, true)

                fragment.dismiss()
            }
        }
    }
}
