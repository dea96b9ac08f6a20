/*
 * Shows a number in the txtAya text of the inflated view_aya layout; the constructor's number is
 * shown at once, and setAya replaces it later.
 */
package slm.pellemex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import slm.pellemex.R

class AyaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    number: Int = 0
) : FrameLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.view_aya, this)
        setAya(number)
    }

    fun setAya(number: Int) {
        findViewById<TextView>(R.id.txtAya)!!.text = "$number"
    }
}
