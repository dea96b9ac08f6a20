/*
 * Shows a vertical list of download rows for the one media type named by the string passed at
 * construction. The constructor inflates the recycler layout, binds its recycler and injects the
 * media manager. Only then does it build the list, because setupList reads mediaManager. Rows are
 * DownloadRowView instances fed through a RowAdapter, refresh rebinds them, and download progress
 * goes only to the crash log.
 */
package slm.pellemex.widget.page

import android.annotation.SuppressLint
import android.landoulsi.ui.widget.LRecyclerView
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings

import adapter.RowAdapter

import app.pellemex.layout.RecyclerViewHolder


import holder.ContextHolder

import component.Components

import com.google.firebase.crashlytics.FirebaseCrashlytics

import logging.CrashlyticsLogger

import managers.MediaManager

import slm.pellemex.R
import slm.pellemex.core.model.media.MediaType
import slm.pellemex.widget.row.DownloadRowView

/**
 * contextHolder.context must be non-null when the view is built, or the !! in the superclass call
 * throws.
 */
@SuppressLint("ViewConstructor")
class DownloadPageView(private val contextHolder: ContextHolder, data: String) : FrameLayout(contextHolder.context!!) {

    companion object {
        private const val TAG = "DownloadPageView"
    }

    private val binding: RecyclerViewHolder
    /**
     * Stays null until setupList runs with a non-empty string, so refresh does nothing before
     * then.
     */
    private var adapter: RowAdapter<*, *>? = null

    /**
     * Set by the injector in init, before setupList runs; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mediaManager: MediaManager

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false and then attached explicitly by addView.
        val root = inflater.inflate(R.layout.widget_layout_recycler, this, false)
        addView(root)
        // If the layout lacks this id, the exception message carries the resource name.
        val recycler = ViewBindings.findChildViewById<LRecyclerView>(root, 2131362123)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362123))
        binding = RecyclerViewHolder(recycler)

        ///Depencies Injection

        DownloadPageView_MembersInjector.injectMediaManager(this, Components.of(context).mediaManagerProvider.get())

///END : Depencies Injection
        if (data.length > 0) setupList(data)
    }

    private fun setupList(file: String?) {
        if (file != null && file.length != 0) {
            binding.recycler.layoutManager = LinearLayoutManager(context)
            // The string must resolve to a media type, because a null from findMediaType throws
            // here.
            val mediaType = MediaType.findMediaType(file)!!
            val mediaItems = mediaManager.findMedia(mediaType)
            // Only media whose matchesFilter is false become rows, so filtered media never appear
            // in this list.
            adapter = RowAdapter<Any?, Any?>(contextHolder, DownloadRowView::class.java, mediaItems.filter { !it.matchesFilter() })
            binding.recycler.adapter = adapter
        }
    }

    /** Binds the rows again, so each shows whether its media is on disk now. */
    fun refresh() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Records position and progress through the crash logger, and only while
     * CrashlyticsLogger.logger is set.
     */
    fun notifyDownloadProgress(position: Int, progress: Int) {
        val msg = "notifyDownloadProgress position = " + position + " progress = " + progress
        if (CrashlyticsLogger.logger != null) {
            FirebaseCrashlytics.getInstance().log(msg)
        }
    }
}
