/*
 * Shows one page of a book as a list of rows with a loading panel above it. On construction it
 * builds a MediaPresenter from the app's component, injects it along with the preferences, starts
 * loading the page and attaches itself to the presenter. Progress, completion and failure then
 * come back through the MediaLoadListener callbacks. When loading completes, the rows get a
 * RowAdapter and, on the current page, the saved scroll position is restored. On detach the
 * position is saved again under the same media-path-and-page key.
 */
package slm.pellemex.widget.page

import adapter.RowAdapter
import android.annotation.SuppressLint
import android.landoulsi.ui.widget.LRecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.viewbinding.ViewBindings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.pellemex.layout.RecyclerProgressViews
import javax.inject.Inject
import component.Components
import loader.MediaLoadListener
import logging.CrashlyticsLogger
import model.aya.JsonOutput
import slm.pellemex.R
import slm.pellemex.activity.MainActivity
import slm.pellemex.core.model.media.BaseMedia
import slm.pellemex.fragment.MediaPickerFragment
import slm.pellemex.manager.MediaLoader
import slm.pellemex.persistance.PersistenceStore
import slm.pellemex.presenter.MediaPresenter
import slm.pellemex.widget.ProgressLoadingView
import slm.pellemex.widget.row.BookPageRow
import storage.UserPreferences
import holder.ContextHolder

@SuppressLint("ViewConstructor")
class BookPageView(
    private val contextHolder: ContextHolder,
    private val page: Int,
    private var media: BaseMedia?,
) : FrameLayout(contextHolder.getContext()), MediaLoadListener<JsonOutput?> {

    /**
     * Holds the row list and the loading panel, found in view_book_page during init.
     */
    private val binding: RecyclerProgressViews

    @Inject
    lateinit var userPreferences: UserPreferences

    @Inject
    lateinit var mediaPresenter: MediaPresenter

    init {
        val view =
            LayoutInflater.from(getContext()).inflate(R.layout.view_book_page, this, false)
        addView(view)

        val recycler = ViewBindings.findChildViewById<LRecyclerView>(view, R.id.recycler) ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(
                R.id.recycler
            )
        )
        val loadingView =
            ViewBindings.findChildViewById<ProgressLoadingView>(view, R.id.loadingView) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(
                    R.id.loadingView
                )
            )

        binding = RecyclerProgressViews(recycler, loadingView)

        // All dependencies come from the component providers here, and the presenter gets its own
        // MediaLoader built from the file manager and the decryptor.
        val component = Components.of(getContext())
        val eventManager = component.eventManagerProvider.get()
        val mediaDownloadManager = component.mediaDownloadManagerProvider.get()
        val fileManager = component.fileManagerProvider.get()
        val dataPathProvider = component.dataPathProviderProvider.get()
        val permissionUtil = component.permissionUtilProvider.get()
        val mediaUtil = component.mediaUtilProvider.get()
        val preferences = component.userPreferencesProvider.get()
        val fileDecryptor = component.fileDecryptor()
        val mediaLoader = MediaLoader(fileManager, fileDecryptor)
        // Injection must come before loadBookPage, which reads the lateinit mediaPresenter and
        // would otherwise throw.
        BookPageView_MembersInjector.injectMediaPresenter(
            this,
            MediaPresenter(
                eventManager,
                mediaDownloadManager,
                dataPathProvider,
                permissionUtil,
                mediaUtil,
                preferences,
                fileManager,
                mediaLoader
            )
        )
        BookPageView_MembersInjector.injectUserPreferences(this, component.userPreferencesProvider.get())
        loadBookPage(media)
        mediaPresenter.attachView(this)
    }


    /**
     * The view's context must be a MainActivity, since the cast throws otherwise. Only the page
     * that the activity's presenter marks as current saves or restores a scroll position.
     */
    private fun isCurrentMainPage(): Boolean {
        val presenter = (context as MainActivity).presenter
        return presenter.currentPage == page
    }

    /**
     * A null media does nothing, so the loading panel stays as it was. Otherwise the media is kept
     * for retries, the panel is shown and a load is started.
     */
    private fun loadBookPage(media: BaseMedia?) {
        media?.let {
            this@BookPageView.media = media
            binding.loadingView.visibility = View.VISIBLE
            mediaPresenter.loadMedia(media, page)
            // One divider, however often the page is loaded again.
            if (binding.recycler.itemDecorationCount == 0) binding.recycler.addItemDecoration(DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL))
        }
    }


    /**
     * The panel is hidden even when jsonOutput is null, which leaves the list without an adapter.
     */
    override fun onLoadCompleted(jsonOutput: JsonOutput?, filePath: String, fromCache: Boolean) {
        setBook(jsonOutput)
        binding.loadingView.visibility = View.GONE
    }


    private fun setBook(jsonOutput: JsonOutput?) {
        if (jsonOutput != null) {
            binding.recycler.adapter =
                RowAdapter(contextHolder, BookPageRow::class.java, jsonOutput.ayaGroups)
            if (isCurrentMainPage()) {
                media?.let {
                    // Scroll positions are stored per media path and page
                    val key = it.path + "," + page
                    // The stored value is read as a Number, so any numeric type stored under the
                    // key converts to an Int.
                    val position =
                        ((userPreferences.store as PersistenceStore).get(0, key) as Number).toInt()
                    // Position 0 is the start of the list, so nothing needs scrolling. The scroll
                    // is posted so that it runs after the current message, once the new adapter is
                    // in place.
                    if (position > 0) {
                        binding.recycler.post {
                            val layoutManager = binding.recycler.layoutManager as LinearLayoutManager
                            layoutManager.scrollToPositionWithOffset(position, 0)
                        }
                    }
                }
            }
        }
    }

    private fun saveScroll() {
        if (isCurrentMainPage()) {
            // The layout manager is cast to LinearLayoutManager, so the recycler must use one.
            val layoutManager = binding.recycler.layoutManager as LinearLayoutManager
            // Prefer the first fully visible row, fall back to the first partly visible one
            val firstVisibleItem: Int =
                if (layoutManager.findFirstCompletelyVisibleItemPosition() < 0) {
                    // A row taller than the list is never completely visible, which gives -1, so
                    // the partly visible row is used instead.
                    layoutManager.findFirstVisibleItemPosition()
                } else {
                    layoutManager.findFirstCompletelyVisibleItemPosition()
                }
            media?.let {
                val key = it.path + "," + page
                (userPreferences.store as PersistenceStore).put(firstVisibleItem, key)
            }
        }
    }

    /**
     * Download progress of a page not yet on disk, in percent.
     */
    override fun onProgress(progress: Int) {
        binding.loadingView.setProgress(progress)
    }

    /**
     * The presenter is detached first, then the scroll is saved before the view's own detach runs.
     */
    override fun onDetachedFromWindow() {
        mediaPresenter.detachView()
        saveScroll()
        super.onDetachedFromWindow()
    }

    override fun onLoadFailed(throwable: Throwable) {
        if (CrashlyticsLogger.logger != null) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
        // The retry reloads the media last kept by loadBookPage.
        binding.loadingView.showFailMsg(context.getString(R.string.text_try_again_msg)) {
            loadBookPage(media)
        }

        // Also show the failure on the hosting picker fragment
        when (contextHolder) {
            is MediaPickerFragment -> contextHolder.run {
                throwable.message
                // Fragment.getString throws when the fragment is not attached, so the message is
                // only shown while it is added; its retry reloads this page.
                if (isAdded) {
                    (binding.progress as ProgressLoadingView).showFailMsg(
                        getString(R.string.text_try_again_msg)
                    ) {
                        this@BookPageView.loadBookPage(this@BookPageView.media)
                    }
                }
            }
        }
    }
}

/** The loading view of a book page (RecyclerProgressViews keeps it as progress). */
private val RecyclerProgressViews.loadingView: ProgressLoadingView
    get() = progress
