package slm.pellemex.widget

import android.content.Context
import android.graphics.Rect
import android.text.SpannedString
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.CrashlyticsLogger

class AutoShrinkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val bounds = Rect()
    /**
     * Upper bound on shrink steps, so the loop ends even when the text can never fit, such as when
     * the available width is zero or negative before layout.
     */
    private val maxLoopCount = 1000

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers this view's own onPreDraw while it is attached, so the text is fitted before
        // the first frame after each attach (TextView.onPreDraw takes the listener off again).
        viewTreeObserver.addOnPreDrawListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnPreDrawListener(this)
    }

    override fun onPreDraw(): Boolean {
        val drawStatus = super.onPreDraw()
        val text = text
        // Only spanned text is fitted, once the view has a width. Plain String text keeps its size.
        if (text is SpannedString && measuredWidth > 0) {
            val msg = "length = ${text.length}"
            if (CrashlyticsLogger.logger != null) {
                FirebaseCrashlytics.getInstance().log(msg)
            }
            val paint = paint
            paint.getTextBounds(text.toString(), 0, text.length, bounds)
            var width = bounds.right - bounds.left
            val text_maxWidth = measuredWidth - paddingLeft - paddingRight
            // Keeps 5 px of slack: with 300 px measured and 10 px padding each side, text must fit
            // within 275 px.
            val max_width = text_maxWidth - 5
            var i = 0
            // Shrink the text one pixel at a time until it fits the available width
            while (width > max_width && i < maxLoopCount) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - 1)
                paint.getTextBounds(text.toString(), 0, text.length, bounds)
                width = bounds.right - bounds.left
                i++
            }
        }
        return drawStatus
    }
}
