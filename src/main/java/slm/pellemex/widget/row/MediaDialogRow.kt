/*
 * Shows one media item as a list row with its label, a delete button and a yes/no confirmation
 * panel that replaces the main container while it is open. getViewRoot builds binding,
 * initInjection sets mediaUtil, and initViews reads both, so those two must run before it. The
 * name color carries state: blue when the item is a recitation or its file is available, and black
 * otherwise or while a delete is being confirmed. Taps on the name go, with the row's position, to
 * an ItemCallback taken from the caller; deletion is handled inside the row.
 */
package slm.pellemex.widget.row

import android.content.Context
import android.graphics.Color
import android.landoulsi.ui.widget.ListRow
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import bindings.ViewLookup

import media.MediaUtil

import app.pellemex.layout.RowBinding

import java.io.File

import javax.inject.Inject

import component.Components

import slm.pellemex.R
import slm.pellemex.core.model.media.BaseMedia
import slm.pellemex.core.model.media.MediaType

class MediaDialogRow(context: Context) : ListRow<BaseMedia>(context) {

    /**
     * Null unless the caller implements ItemCallback; name taps then do nothing.
     */
    private var itemCallback: ItemCallback? = null
    private lateinit var binding: RowBinding

    @Inject
    lateinit var mediaUtil: MediaUtil

    override fun getViewRoot(viewType: Int, inflater: LayoutInflater, container: ViewGroup) {
        val rootView = LayoutInflater.from(context).inflate(R.layout.media_dialog_row, this, false)
        addView(rootView)
        // missingId holds the id of the child view currently being looked up
        var missingId = 2131361930
        // Every lookup must succeed. The first one that returns null leaves the block with
        // missingId naming it, and the throw below reports that view.
        run {
            val btnDelete = ViewLookup.findChildViewById(rootView, 2131361930) as AppCompatImageView? ?: return@run
            missingId = 2131361931
            val bmNo = ViewLookup.findChildViewById(rootView, 2131361931) as Button? ?: return@run
            missingId = 2131361932
            val bmYes = ViewLookup.findChildViewById(rootView, 2131361932) as Button? ?: return@run
            missingId = 2131361933
            // These two views are only checked for presence and are not kept in binding, yet if
            // either is absent the throw below still runs.
            ViewLookup.findChildViewById(rootView, 2131361933) as AppCompatImageView? ?: return@run
            missingId = 2131361935
            ViewLookup.findChildViewById(rootView, 2131361935) as AppCompatImageView? ?: return@run
            missingId = 2131361968
            val container = ViewLookup.findChildViewById(rootView, 2131361968) as LinearLayout? ?: return@run
            missingId = 2131362108
            val layoutDelete = ViewLookup.findChildViewById(rootView, 2131362108) as LinearLayout? ?: return@run
            missingId = 2131362438
            val tvName = ViewLookup.findChildViewById(rootView, 2131362438) as CheckedTextView? ?: return@run
            // This cast only asserts the root type and throws ClassCastException if the layout
            // root is another kind of view.
            rootView as RelativeLayout
            binding = RowBinding(btnDelete, bmNo, bmYes, container, layoutDelete, tvName)
            return
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun initInjection() {
        // Fills mediaUtil from the component for this context; mediaUtil is lateinit, so initViews
        // fails if this has not run first.
        MediaDialogRow_MembersInjector.injectMediaUtil(this, Components.of(context).mediaUtilProvider.get())
    }

    override fun initActions() {
        (caller as? ItemCallback)?.let {
            itemCallback = it
        }

        binding.tvName.setOnClickListener {
            itemCallback?.onTextClick(this.position)
        }

        // Opens the confirmation: the container is hidden, the delete panel is shown, and the name
        // stays black until yes or no closes the panel.
        binding.btnDelete.setOnClickListener {
            binding.layoutDelete.visibility = View.VISIBLE
            binding.tvName.setTextColor(Color.BLACK)
            binding.container.visibility = View.GONE
        }

        binding.bmYes.setOnClickListener {
            val baseMedia = data
            // Only a translation that is not a recitation has its file deleted, at the path from
            // getPagePath(0). The delete button is hidden only when File.delete returns true, so a
            // failed delete leaves the button in place. The panel closes in every case.
            if (baseMedia.type == MediaType.TRANSLATIONS && !baseMedia.isRecitation && File(baseMedia.getPagePath(0)).delete()) {
                binding.btnDelete.visibility = View.GONE
            }
            binding.layoutDelete.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
        }

        binding.bmNo.setOnClickListener {
            // The file stays, so the name keeps the blue of an available one.
            binding.tvName.setTextColor(Color.BLUE)
            binding.layoutDelete.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
        }
    }

    override fun initViews() {
        binding.tvName.text = mediaUtil.getLabel(data)

        if (data.isDownloaded) {
            binding.container.setBackgroundResource(2131100466)
        } else {
            binding.container.setBackgroundColor(Color.TRANSPARENT)
        }

        // Black is set first so that only the two branches below can turn it blue: a recitation is
        // blue with no delete button, an available file is blue with one, and anything else stays
        // black with none.
        binding.tvName.setTextColor(Color.BLACK)
        if (data.isRecitation) {
            binding.btnDelete.visibility = View.GONE
            binding.tvName.setTextColor(Color.BLUE)
        } else if (mediaUtil.isFileAvailable(data)) {
            binding.tvName.setTextColor(Color.BLUE)
            binding.btnDelete.visibility = View.VISIBLE
        } else {
            binding.btnDelete.visibility = View.GONE
        }

        // Every bind closes the confirmation panel, so no row starts with it open.
        binding.layoutDelete.visibility = View.GONE
        binding.container.visibility = View.VISIBLE
    }

    /**
     * Declared as a fun interface, so the caller can supply it as a lambda.
     */
    fun interface ItemCallback {
        fun onTextClick(position: Int)
    }

    companion object {
        /** The row's delete confirmation (ViewClickListener's row kind): what its yes button does. */
        @JvmStatic
        fun onConfirmDeleteClick(row: MediaDialogRow, binding: RowBinding, view: View) {
            // callOnClick runs the yes listener directly, without the click sound and
            // accessibility event that performClick would send; row and view are not used.
            binding.bmYes.callOnClick()
        }
    }
}
