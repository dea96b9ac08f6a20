/*
 * Sizes the page image once, just before it is first drawn. It fills the parent's width and takes
 * a height of 1.77 times its measured width, so a width of 1000 gives a height of 1770.
 */
package slm.pellemex.widget.page

import android.view.ViewTreeObserver
import android.widget.FrameLayout

import app.pellemex.layout.ScrollPageViews

class QuranPageViewPreDrawListener(private val thisRun: ScrollPageViews) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Removed first, so the resize runs only on the first pre-draw pass.
        thisRun.image.viewTreeObserver.removeOnPreDrawListener(this)
        thisRun.image.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                (thisRun.image.measuredWidth * 1.77f).toInt())
        return true
    }

}
