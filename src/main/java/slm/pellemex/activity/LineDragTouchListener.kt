/*
 * Lets the user drag the activity's root view up and down by following the finger, and on release
 * turns the finger's screen height into one of fifteen line slots. DOWN records where the finger
 * sits relative to the top margin, MOVE keeps that gap while shifting the margin and tints the
 * view by slot, and UP selects and stores the slot.
 */
package slm.pellemex.activity

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import kotlin.math.roundToInt
import slm.pellemex.R

@SuppressLint("ClickableViewAccessibility")
class LineDragTouchListener(private val activity: MainActivity) : View.OnTouchListener {
  /**
   * Gap between finger and top margin taken at DOWN, so MOVE doesn't make the view jump to the
   * finger.
   */
  private var touchOffset: Int = 0

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouch(v: View, event: MotionEvent): Boolean {
    val rawY = event.rawY.toInt()
    activity.unusedOffset = rawY
    val params = activity.binding.root.layoutParams as FrameLayout.LayoutParams
    // Masking drops the pointer-index bits, so multi-touch variants still match these cases.
    when (event.action and MotionEvent.ACTION_MASK) {
      MotionEvent.ACTION_DOWN -> {
        touchOffset = activity.unusedOffset - params.topMargin
        activity.binding.root.setBackgroundResource(activity.themeResId)
      }
      MotionEvent.ACTION_UP -> {
        val unusedPresenter = activity.presenter
        // The screen is split into 15 lines; pick the one under the finger.
        val unusedLineSelected: Int = (activity.unusedOffset / (activity.screenHeight / 15.0F)).roundToInt()
        unusedPresenter.view?.let { (it as MainActivity).updateAyaSelection(unusedLineSelected) }
        unusedPresenter.preferences.store.put(unusedLineSelected, "lastLineSelected")
      }
      MotionEvent.ACTION_MOVE -> {
        params.topMargin = activity.unusedOffset - touchOffset
        params.bottomMargin = 0
        // Example: screenHeight 1500 and rawY 730 give 730 / 100 = 7.3, rounded to slot 7.
        val unusedLineIndex: Int = (activity.unusedOffset / (activity.screenHeight / 15.0F)).roundToInt()
        // Slots outside 1..15 show the dark background.
        if (unusedLineIndex in 1..15) activity.binding.root.setBackgroundResource(activity.themeResId)
        else activity.binding.root.setBackgroundResource(R.drawable.bg_dark)
        activity.binding.root.layoutParams = params
      }
    }
    activity.findViewById<View>(R.id.dividerLine)!!.invalidate()
    // Consuming every event, DOWN included, keeps MOVE and UP arriving here.
    return true
  }
}
