/*
 * Turns the views declared as this pager's children into its pages. addView records each child,
 * and when the pager is attached to a window it removes those children and serves them back
 * through a ViewListAdapter. In a right-to-left layout, both the adapter and setCurrentItem
 * reverse indexes, so the on-screen order is mirrored while a caller's item index still names the
 * same declared child.
 */
package android.landoulsi.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import android.landoulsi.util.LLayoutUtil
import pager.ViewListAdapter

@Suppress("LeakingThis")
/** ViewPager that turns its XML children into pages, mirroring the page order for Arabic */
open class LViewPager : ViewPager {

    private var xmlViews = mutableListOf<View>()
    private val isArabic by lazy { LLayoutUtil.isRightToLeft(context) }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        when {
            // With 3 declared pages and right-to-left layout, setCurrentItem(0) moves to pager
            // position 2, and the adapter maps position 2 back to xmlViews[0], the first declared
            // child.
            xmlViews.isNotEmpty() -> super.setCurrentItem(if (isArabic) xmlViews.size - item - 1 else item, smoothScroll)
            else -> adapter?.let { super.setCurrentItem(if (isArabic) it.count - item - 1 else item, smoothScroll) }
                ?: super.setCurrentItem(item, smoothScroll)
        }
    }

    override fun setCurrentItem(item: Int) {
        setCurrentItem(item, false)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        // The contains check stops a view that is added again from being listed as a second page.
        if(!xmlViews.contains(child)) {
            xmlViews.add(child)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The children are removed before the adapter is set, so the pager no longer holds them
        // directly when the adapter hands them out as pages. setCurrentItem(0) then applies the
        // right-to-left mapping, so the pager opens on the first declared child.
        if(xmlViews.isNotEmpty()) {
            xmlViews.forEach {
                removeView(it)
            }
            val count = xmlViews.size
            adapter = object: ViewListAdapter(count) {
                override fun getItem(index:Int) : View {
                    return xmlViews[if (isArabic) xmlViews.size - index - 1 else index]
                }
            }
            setCurrentItem(0, false)
        }
    }
}
