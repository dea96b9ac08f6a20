package android.landoulsi.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.landoulsi.core.util.Logger
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**  A Slider View class whose slide is the first child of its layout, moving horizontally or vertically */
open class LSliderView : FrameLayout {
    /**
     * Get Current SlideView
     */
    lateinit var slideView: View
        private set

    /**
     * Get Frame Height of FrameLayout
     */
    var frameHeight = 0
        private set

    /**
     * Get Frame Width of FrameLayout
     */
    var frameWidth = 0
        private set

    /**
     * Return slide Height as integer
     */
    var slideHeight = 0
        private set

    /**
     * Return slide Width of SlideView
     */
    var slideWidth = 0
        private set

    /**
     * Stored as an Int; getProgress only converts it to Float.
     */
    private var progress = 0

    /**
     * Max Value of progress numeric
     */
    var maxValue = 0

    /**
     * Slider orientation, [VERTICAL] (the default) or [HORIZONTAL]
     */
    var orientation = 0

    // Offsets between the touch point and the slide margins
    private var _xDelta: Int = 0
    private var _yDelta: Int = 0
    private var touching: Boolean = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {

        // initViews must run after inflate, because slideView is the first child of the inflated
        // layout and must exist then.
        initInjection()
        inflate(context, layoutId, this)
        initViews()
        maxValue = 100
        orientation = VERTICAL
    }

    /**
     * Get Slider Layout ID
     */
    open val layoutId: Int
        get() = 2131558489

    /**
     * On Slide Change Listener
     */
    var onSlideChangeListener: OnSlideChangeListener? = null

    fun initInjection() {}
    @SuppressLint("ClickableViewAccessibility")
    open fun initViews() {
        isFocusable = true
        //Init slider view from XML layout
        slideView = getChildAt(0)

        // Handle the touch event when slider is touched (ACTION_DOWN, ACTION_MOVE, ACTION_UP, ACTION_CANCEL)
        slideView.setOnTouchListener { v, event ->
            val X = event.rawX.toInt()
            val Y = event.rawY.toInt()
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    touching = true
                    val lParams = v.layoutParams as FrameLayout.LayoutParams
                    // Keeps the finger's offset from the margins at press time, so dragging
                    // preserves the grab point instead of snapping the slide to the finger.
                    _xDelta = X - lParams.leftMargin
                    val layoutParams = v.layoutParams as FrameLayout.LayoutParams
                    _yDelta = Y - layoutParams.topMargin
                    if (onSlideChangeListener != null) onSlideChangeListener?.onStartTrackingTouch()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    touching = false
                    if (onSlideChangeListener != null) onSlideChangeListener?.onStopTrackingTouch(progress)
                }

                MotionEvent.ACTION_POINTER_DOWN -> Logger.log("ACTION_POINTER_DOWN X = " + X)
                MotionEvent.ACTION_POINTER_UP -> Logger.log("ACTION_POINTER_UP X = " + X)
                MotionEvent.ACTION_MOVE -> {

                    val layoutParams = v.layoutParams as FrameLayout.LayoutParams

                    if (orientation == VERTICAL) {
                        // Prevent getting out of bounds of top side and down side
                        if (Y - _yDelta + slideHeight / 2 <= maxYPos && Y - _yDelta + slideHeight / 2 >= minYPos) {
                            layoutParams.topMargin = Y - _yDelta
                            layoutParams.bottomMargin = -250
                            progress = getProgressVertical(v).toInt()

                        }
                    } else { // The orientation is HORIZONTAL

                        // Prevent getting out of bounds of left side and right side
                        if (X - _xDelta + slideWidth / 2 <= maxXPos && X - _xDelta + slideWidth / 2 >= minXPos) {
                            layoutParams.leftMargin = X - _xDelta
                            layoutParams.rightMargin = -250
                            progress = getProgressHorizontal(v).toInt()
                        }
                    }
                    // Fires on every move, including dropped ones, which then report the unchanged
                    // progress.
                    if (onSlideChangeListener != null) onSlideChangeListener?.onProgressChanged(progress)
                    v.layoutParams = layoutParams
                }
            }
            invalidate()
            true
        }

        this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                // Removed first so it runs once. Slide sizes are read only after the frame is
                // measured; until then both are 0.
                this@LSliderView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                frameWidth = this@LSliderView.measuredWidth
                frameHeight = this@LSliderView.measuredHeight
                onMeasuredFrameDimensions(frameWidth, frameHeight)

                slideView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        slideView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        slideWidth = slideView.measuredWidth
                        slideHeight = slideView.measuredHeight
                        onMeasuredSlideDimensions(slideWidth, slideHeight)
                    }
                })
            }
        })

    }

    /**
     * On Measured FrameLayout Dimensions method
     */
    open fun onMeasuredFrameDimensions(w: Int, h: Int) {
        //method for further manipulation by User
    }

    /**
     * On Measured SlideView Dimensions method
     */
    open fun onMeasuredSlideDimensions(w: Int, h: Int) {
        //method for further manipulation by user
    }

    /**
     * Get Current Value of Progress
     */
    fun getProgress(): Float = progress.toFloat()

    /**
     * Set progress of the slider, kept between 0 and [maxValue]
     */
    open fun setProgress(progress: Int) {
        //prevent set Progress on touching Event
        if (touching) {
            return
        }

        //prevent set Value down or more than MAX
        this.progress = if (progress < 0) 0 else if (progress > maxValue) maxValue else progress
        updateSliderPosition(this.progress)
    }

    open val maxXPos: Float
        /**
         * Return max Frame Position on X coordinate
         */
        get() = frameWidth.toFloat()
    open val minXPos: Float
        get() = 0f
    private val maxYPos: Float
        get() = frameHeight.toFloat()
    private val minYPos: Float
        get() = 0f
    private val availableX: Float
        /**
         * Return the range available on X coordinate
         */
        get() = maxXPos - minXPos
    private val availableY: Float
        get() = maxYPos - minYPos

    /**
     * Return current progress on horizontal orientation
     */
    private fun getProgressHorizontal(v: View): Float {
        val layoutParams = v.layoutParams as FrameLayout.LayoutParams
        // slideWidth / 2 is integer division. With frameWidth 400, slideWidth 40 and leftMargin
        // 180: (180 + 20) * 100 / 400 = 50. The result is truncated to Int by the caller.
        return (layoutParams.leftMargin + slideWidth / 2 - minXPos) * maxValue / availableX
    }

    /**
     * Get current progress on vertical orientation
     */
    private fun getProgressVertical(v: View): Float {
        val layoutParams = v.layoutParams as FrameLayout.LayoutParams
        return (layoutParams.topMargin + slideHeight / 2 - minYPos) * maxValue / availableY
    }

    /**
     * Update slider position on progress changing
     */
    private fun updateSliderPosition(progress: Int) {
        val layoutParams = slideView.layoutParams as FrameLayout.LayoutParams
        if (orientation == VERTICAL) {
            // Inverse of getProgressVertical. With progress 50, frameHeight 400 and slideHeight
            // 40: 50 * 400 / 100 - 20 = 180.
            layoutParams.topMargin = (progress * availableY / maxValue + minYPos - slideHeight / 2).toInt()
        } else { // Orientation is horizontal
            layoutParams.leftMargin = (progress * availableX / maxValue + minXPos - slideWidth / 2).toInt()
        }
        slideView.layoutParams = layoutParams
        this@LSliderView.invalidate()
    }

    /**
     * Seek Listener Interface with methods to override
     */
    interface OnSlideChangeListener {
        fun onStartTrackingTouch()
        fun onProgressChanged(progress: Int)
        fun onStopTrackingTouch(finalProgress: Int)
    }


    companion object {

        private const val TAG = "LSliderView"

        /**
         * The vertical Orientation of slider
         */
        const val VERTICAL = 1

        /**
         * The horizontal Orientation of slider
         */
        const val HORIZONTAL = 0
    }
}
