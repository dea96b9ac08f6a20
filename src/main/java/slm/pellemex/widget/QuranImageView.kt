/*
 * Shows a page image as the view's background and paints translucent horizontal bands over chosen
 * lines of it, where the page is split into 15 equal rows.
 */
package slm.pellemex.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import slm.pellemex.presentation.page.LineDraw
import storage.UserPreferences

class QuranImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var linesDraw = listOf<LineDraw>()

    /**
     * Read once per view, so a night-mode change only shows in views created afterwards.
     */
    private val ayaColor by lazy {
        if (UserPreferences.nightMode) {
            Color.parseColor("#55FFFFFF")
        } else {
            Color.parseColor("#3072855D")
        }
    }

    // A page holds 15 lines of equal height
    val lineHeight: Float by lazy { measuredHeight.toFloat() / 15 }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val paint = Paint()
        paint.color = ayaColor
        paint.strokeWidth = lineHeight * .95f
        linesDraw.forEach { (x, line, width) ->
            val top = (line - 1) * lineHeight
            val y = top + lineHeight / 2
            canvas.drawLine(x, y, x + width, y, paint)
        }
    }

    fun drawLines(linesDraw: List<LineDraw>) {
        setWillNotDraw(false)
        this.linesDraw = linesDraw
        setWillNotDraw(linesDraw.isEmpty())
    }

    fun setImage(bitmap: Bitmap) {
        background = BitmapDrawable(resources, bitmap)
    }
}
