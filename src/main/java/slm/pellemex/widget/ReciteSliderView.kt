/*
 * Adapts LSliderView to the slider_view layout, sizes its slide to a tenth of the measured frame
 * height and passes only the start and end of a slide to its listener.
 */
package slm.pellemex.widget

import android.content.Context
import android.landoulsi.ui.widget.LSliderView
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import slm.pellemex.R

class ReciteSliderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : LSliderView(context, attrs) {

    private var isGone = false

    override val layoutId: Int get() = R.layout.slider_view

    /**
     * A view that is GONE gets no measure pass, so it is made INVISIBLE here and set back to GONE
     * once the frame has been measured.
     */
    override fun initViews() {
        super.initViews()
        if (visibility == View.GONE) {
            isGone = true
            visibility = View.INVISIBLE
        }
    }

    override fun onMeasuredFrameDimensions(measuredWith: Int, measuredHeight: Int) {
        // -1 is MATCH_PARENT, and an 800px frame gives an 80px slide.
        slideView.layoutParams = FrameLayout.LayoutParams(-1, measuredHeight / 10)
        if (isGone) {
            visibility = View.GONE
        }
    }

    /** The start and the end of a slide, with the progress where it ends. */
    interface SlideChangeListener {
        fun onSlideStarted()

        fun onSlideFinished(progress: Int)
    }

    fun setOnSlideChangeListener(listener: SlideChangeListener) {
        onSlideChangeListener = object : OnSlideChangeListener {
            override fun onStartTrackingTouch() = listener.onSlideStarted()

            // Intermediate progress is dropped.
            override fun onProgressChanged(progress: Int) {}

            override fun onStopTrackingTouch(progress: Int) = listener.onSlideFinished(progress)
        }
    }

    override fun onMeasuredSlideDimensions(measuredWith: Int, measuredHeight: Int) {
        setProgress(0)
    }
}
