/*
 * Shows the recently read pages in a sortable list. onCreateView inflates the layout and checks
 * that every required view exists. setupViews then fills recentList from the stored recent pages,
 * wraps it in a RowAdapter and wires the click listeners. sortRecent reorders recentList in place
 * and refreshes the shared adapter, so recentList and adapter must be set before it is called.
 * Clicks on the clear button, the header checkbox and the two sort layouts go to
 * RecentClickListener with tags 0 to 3, and row clicks go to RowClickListener.
 */
package slm.pellemex.fragment

import android.content.Context
import android.landoulsi.ui.widget.LRecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.SortHeaderBinding
import app.dialog.RowClickListener
import adapter.RowAdapter
import databinding.RecentBinding
import slm.pellemex.QuranApp
import slm.pellemex.R
import slm.pellemex.widget.row.RecentRowView
import views.ViewFinder

class RecentFragment : PreferencesDialogFragment() {

    @JvmField
    val entries: MutableList<Any> = ArrayList<Any>()
    /**
     * The sort last applied by sortRecent; it stays null until the first sort in setupViews.
     */
    @JvmField
    var currentSort: RecentSort? = null

    override fun getTitleResId(): Int = R.string.pref_title_recentList

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val root = inflater.inflate(R.layout.recent, container, false)
        // id of the view that is looked up, reported when it is missing
        var missingViewId = R.id.recent_sort_header
        // Each required view is looked up in turn, and missingViewId is moved on before each
        // lookup. A null result drops out of the nesting to the throw below with the id that
        // failed: if img_recent_date is absent, for example, the message names that id.
        val recentSortHeader: View? = ViewFinder.find(root, R.id.recent_sort_header)
        if (recentSortHeader != null) {
            val recentSortHeader = SortHeaderBinding.bind(recentSortHeader)
            missingViewId = R.id.recent_clear
            val recentClear: View? = ViewFinder.find(root, R.id.recent_clear)
            if (recentClear != null) {
                missingViewId = R.id.img_recent_date
                val imgRecentDate: View? = ViewFinder.find(root, R.id.img_recent_date)
                if (imgRecentDate != null) {
                    missingViewId = R.id.img_recent_text
                    val imgRecentText: View? = ViewFinder.find(root, R.id.img_recent_text)
                    if (imgRecentText != null) {
                        missingViewId = R.id.page_sort_layout
                        val pageSortLayout: View? = ViewFinder.find(root, R.id.page_sort_layout)
                        if (pageSortLayout != null) {
                            missingViewId = R.id.date_sort_layout
                            val dateSortLayout: View? = ViewFinder.find(root, R.id.date_sort_layout)
                            if (dateSortLayout != null) {
                                missingViewId = R.id.recyclerView
                                val recyclerView: View? = ViewFinder.find(root, R.id.recyclerView)
                                if (recyclerView != null) {
                                    // The layout's root must be a LinearLayout, or this cast
                                    // throws ClassCastException.
                                    val rootLayout = root as LinearLayout
                                    binding = RecentBinding(
                                        rootLayout,
                                        recentSortHeader,
                                        recentClear as Button?,
                                        imgRecentDate as AppCompatImageView?,
                                        imgRecentText as AppCompatImageView?,
                                        pageSortLayout as LinearLayout?,
                                        dateSortLayout as LinearLayout?,
                                        recyclerView as LRecyclerView?
                                    )
                                    return rootLayout
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name so the exception names the view.
        val missingId: String = root.getResources().getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    /**
     * Sorts recentList in place and sets the matching arrow icon. Page sorts pass 1 and date sorts
     * pass 0 as RecentComparator's first argument, and descending sorts pass true as the second.
     */
    fun sortRecent(sort: RecentSort) {
        currentSort = sort
        when (sort) {
            RecentSort.PAGE_ASC -> {
                java.util.Collections.sort<Any>(
                    recentList,
                    RecentComparator(1, false)
                )
                (binding.e as AppCompatImageView).setImageResource(R.drawable.ascending)
            }

            RecentSort.PAGE_DESC -> {
                java.util.Collections.sort<Any>(
                    recentList,
                    RecentComparator(1, true)
                )
                (binding.e as AppCompatImageView).setImageResource(R.drawable.descending)
            }

            RecentSort.DATE_ASC -> {
                java.util.Collections.sort<Any>(
                    recentList,
                    RecentComparator(0, false)
                )
                (binding.d as AppCompatImageView).setImageResource(R.drawable.ascending)
            }

            RecentSort.DATE_DESC -> {
                java.util.Collections.sort<Any>(
                    recentList,
                    RecentComparator(0, true)
                )
                (binding.d as AppCompatImageView).setImageResource(R.drawable.descending)
            }
        }
        // One full refresh follows every sort, because the adapter holds the same list object that
        // was just reordered.
        adapter.notifyDataSetChanged()
    }

    override fun setupViews() {
        (binding.h as LRecyclerView)
            .setLayoutManager(LinearLayoutManager(this.context, RecyclerView.VERTICAL, false))
        (binding.h as LRecyclerView).setNestedScrollingEnabled(true)
        // Copies the stored recent pages into a mutable list that the adapter below shares, so
        // later in-place sorts show up in the rows.
        recentList = userPreferences.getRecentPages().toMutableList<Any>()
        adapter = RowAdapter(
            this@RecentFragment,
            RecentRowView::class.java,
            recentList
        )
        (binding.h as LRecyclerView).setAdapter(adapter)
        // This call must come after the adapter set-up, because sortRecent reads recentList and
        // adapter. The list starts in ascending date order, with binding.e hidden and binding.d
        // shown.
        sortRecent(RecentSort.DATE_ASC)
        (binding.e as AppCompatImageView).setVisibility(View.GONE)
        (binding.d as AppCompatImageView).setVisibility(View.VISIBLE)

        (binding.h as LRecyclerView).setOnItemClickListener(
            RowClickListener(
                1,
                this@RecentFragment
            )
        )

        (binding.c as Button).setOnClickListener(
            RecentClickListener(
                this,
                0
            )
        )
        ((binding.b as SortHeaderBinding).checkBox as AppCompatCheckBox).setOnClickListener(
            RecentClickListener(this, 1)
        )
        (binding.f as LinearLayout).setOnClickListener(
            RecentClickListener(this, 2)
        )

        (binding.g as LinearLayout).setOnClickListener(
            RecentClickListener(this, 3)
        )
    }

    /**
     * Four orders, each pairing a key (page or date) with a direction.
     */
    enum class RecentSort {
        PAGE_ASC,
        PAGE_DESC,
        DATE_ASC,
        DATE_DESC
    }

    fun getEntries(): MutableList<Any> {
        return entries
    }

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RecentBinding
    lateinit var recentList: MutableList<Any>
    lateinit var adapter: RowAdapter<Any, RecentRowView>

    /**
     * userPreferences is fetched from the application's component before super.onAttach runs.
     */
    override fun onAttach(context: Context) {
        val app = requireActivity().getApplicationContext() as QuranApp
        userPreferences = app.appComponent.userPreferencesProvider.get()
        super.onAttach(context)
    }
}
