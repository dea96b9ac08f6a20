/*
 * Builds one row per media item from a label and three image buttons. getViewRoot binds the images
 * and the text. initActions maps imageA to delete, imageB to download and imageC to open, each
 * forwarding to the row's ClickListener. initViews takes that listener from the caller when the
 * caller implements ClickListener, sets the label through mediaUtil and decides which buttons
 * show. Clicks are ignored while no listener is set. The listener receives the row itself, so it
 * can read the row's data.
 */
package slm.pellemex.widget.row

import android.content.Context
import android.landoulsi.ui.widget.ListRow
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings

import app.pellemex.layout.ThreeImageViews

import component.Components

import media.MediaUtil

import slm.pellemex.R
import slm.pellemex.core.model.media.BaseMedia
import slm.pellemex.util.MediaLabelProvider

/**
 * Displays one downloadable media row with download, delete, and open actions.
 */
class DownloadRowView(context: Context) : ListRow<BaseMedia>(context) {
    /**
     * Null until initViews finds a caller that implements ClickListener, and until then button
     * presses do nothing.
     */
    private var clickListener: ClickListener? = null

    private lateinit var binding: ThreeImageViews

    /**
     * Set by initInjection. initViews casts it to MediaLabelProvider, so the injected instance
     * must implement that interface or a ClassCastException follows.
     */
    lateinit var mediaUtil: MediaUtil

    override fun getViewRoot(viewType: Int, inflater: LayoutInflater, container: ViewGroup) {
        val root = LayoutInflater.from(context).inflate(R.layout.row_download, this, false)
        addView(root)
        // Tracks which lookup is in progress, so the exception names the view that is missing.
        var missingId = 2131361987
        val imageA = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131361987)
        if (imageA != null) {
            missingId = 2131362006
            val imageB = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131362006)
            if (imageB != null) {
                missingId = 2131362241
                val imageC = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131362241)
                if (imageC != null) {
                    missingId = 2131362438
                    val text = ViewBindings.findChildViewById<TextView>(root, 2131362438)
                    if (text != null) {
                        binding = ThreeImageViews(imageA, imageB, imageC, text)
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun initActions() {
        // The listener is read at click time, so a listener that initViews sets after these are
        // wired still receives the click.
        binding.imageB.setOnClickListener(View.OnClickListener {
            val view = this@DownloadRowView
            val listener: ClickListener? = view.clickListener
            if (listener != null) {
                listener.onDownloadClick(view)
            }
        })
        binding.imageC.setOnClickListener(View.OnClickListener {
            val view = this@DownloadRowView
            val listener: ClickListener? = view.clickListener
            if (listener != null) {
                listener.onOpenClick(view)
            }
        })
        binding.imageA.setOnClickListener(View.OnClickListener {
            val view = this@DownloadRowView
            val listener: ClickListener? = view.clickListener
            if (listener != null) {
                listener.onDeleteClick(view)
            }
        })
    }

    override fun initInjection() {
        DownloadRowView_MembersInjector.injectMediaUtil(this, Components.of(context).mediaUtilProvider.get())
    }

    override fun initViews() {
        val caller = this.caller
        if (caller is ClickListener) {
            clickListener = caller
        }
        // The label comes from the injected utility, cast to its label-provider role.
        binding.text.text = (mediaUtil as MediaLabelProvider).getLabel(data)
        // Media that match the filter hide both download and open, which leaves only delete
        // visible.
        if (data.matchesFilter()) {
            binding.imageB.visibility = View.GONE
            binding.imageC.visibility = View.GONE
        } else {
            // The download button shows while the media is not on disk.
            binding.imageB.visibility = if (mediaUtil.isAvailable(data)) View.GONE else View.VISIBLE
        }
    }

    companion object {
        // DownloadRowClickListener's entry points, the same as the buttons' listeners above.
        @JvmStatic
        fun handleDownloadClick(view: DownloadRowView, it: View?) = view.clickListener?.onDownloadClick(view)

        @JvmStatic
        fun handleOpenClick(view: DownloadRowView, it: View?) = view.clickListener?.onOpenClick(view)

        @JvmStatic
        fun handleDeleteClick(view: DownloadRowView, it: View?) = view.clickListener?.onDeleteClick(view)
    }

    /**
     * Each method receives the row whose button was pressed; the row's data identifies the media
     * to act on.
     */
    interface ClickListener {
        fun onDownloadClick(view: DownloadRowView?)
        fun onOpenClick(view: DownloadRowView?)
        fun onDeleteClick(view: DownloadRowView?)
    }
}
