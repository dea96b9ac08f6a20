/*
 * Wraps the progress_loading layout as a loading panel with two states: a progress bar with a
 * percent label, and a failure message with a retry button. The constructor inflates the layout,
 * looks up its five children and packs them into a ProgressLoadingBinding that every method uses.
 * setProgress drives the loading state, showFailMsg switches to the failure state and reset
 * switches back.
 */
package slm.pellemex.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import databinding.ProgressLoadingBinding
import slm.pellemex.R

@SuppressLint("SetTextI18n")
class ProgressLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {


    /**
     * Set once in init, and every child in it was checked to exist, so later calls need no null
     * checks.
     */
    private val binding: ProgressLoadingBinding

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.progress_loading, this, false)
        addView(view)
        // Each lookup throws a NullPointerException naming the missing resource ID, so a layout
        // without one of these children fails at construction rather than later.
        val txtMedia = ViewBindings.findChildViewById<TextView>(view, R.id.txtMedia) ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(
                R.id.txtMedia
            )
        )
        val layoutFail =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.layoutFail) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(
                    R.id.layoutFail
                )
            )
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(
                    R.id.progressBar
                )
            )
        val progressText =
            ViewBindings.findChildViewById<TextView>(view, R.id.progressText) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(
                    R.id.progressText
                )
            )
        val btnTryAgain = ViewBindings.findChildViewById<Button>(view, R.id.btnTryAgain) ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(
                R.id.btnTryAgain
            )
        )
        binding = ProgressLoadingBinding(
            txtMedia,
            layoutFail,
            progressBar,
            progressText,
            btnTryAgain
        )
        setProgress(0)
    }

    fun getProgress(): Int {
        return binding.progressBar.progress
    }

    /**
     * Leaves the failure state by hiding the retry panel and showing the bar again; the message
     * text and the percent label stay as they are.
     */
    fun reset() {
        binding.layoutFail.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }


    fun setText(text: String?) {
        binding.txtMedia.text = text
    }

    /**
     * Every visibility change, whether showing or hiding, zeroes the bar and hides the label.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        setProgress(0)
    }


    fun setProgress(progress: Int) {
        binding.progressBar.progress = progress
        binding.progressText.visibility = View.VISIBLE
        // Only a positive value shows the label: 42 gives "42 %", while 0 or a negative value
        // hides it.
        if (progress > 0) {
            binding.progressText.visibility = View.VISIBLE
            binding.progressText.text = "$progress %"
        } else {
            binding.progressText.visibility = View.GONE
        }
    }

    fun showFailMsg(error: String?, onTryAgainClick: () -> Unit) {
        binding.txtMedia.text = error
        binding.layoutFail.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.progressText.visibility = View.GONE
        // Each call replaces the retry listener, so only the latest callback runs.
        binding.btnTryAgain.setOnClickListener { onTryAgainClick() }
    }

}
