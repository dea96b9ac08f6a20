/*
 * Renders one group of verses as a list row, styled by the BookFragment that hosts it. getViewRoot
 * binds four text views, initInjection supplies the user preferences, and initViews reads the
 * saved text size. It then chooses the main content view by whether the fragment is tafser, and
 * fills the title, the content and the soura heading. In title text, each '*' marker is replaced
 * by an image of its number. Content from the 'saadi' or 'kather' directories gets coloured
 * passages.
 */
package slm.pellemex.widget.row

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.landoulsi.ui.widget.ListRow
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import model.aya.AyaGroup

import app.pellemex.layout.FourTextViews

import component.Components

import storage.UserPreferences

import slm.pellemex.R
import slm.pellemex.fragment.BookFragment
import slm.pellemex.persistance.PersistenceStore
import slm.pellemex.widget.AyaView

@SuppressLint("SetTextI18n")
class BookPageRow(context: Context) : ListRow<AyaGroup?>(context) {
    private lateinit var binding: FourTextViews

    /**
     * The directory of the fragment's current media, or null; initViews uses it to choose how the
     * content is coloured.
     */
    private var mediaDir: String? = null

    lateinit var userPreferences: UserPreferences

    /**
     * Replaces each '*' with a bitmap of an AyaView drawn for the matching number, in order, and
     * returns null for null text. A trailing '*' is appended when missing so the last number has a
     * slot. For example, "a*b" with numbers [1,2] becomes "a*b*": index 1 gets the image for 1 and
     * index 3 the image for 2. Markers beyond the list stay plain '*', and extra numbers are
     * ignored.
     */
    private fun buildAyaText(text: String?, numbers: List<Int>): SpannableString? {
        var text = text ?: return null
        if (!text.endsWith("*")) {
            text += "*"
        }
        var i = text.indexOf("*")
        var counter = 0
        val spannable = SpannableString(text)
        while (i >= 0 && counter < numbers.size) {
            val view = AyaView(context, null, numbers[counter++])
            view.isDrawingCacheEnabled = true
            // Measured without constraints and laid out at its own size, so the drawing cache has
            // the view's natural dimensions.
            view.measure(
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            view.buildDrawingCache(true)
            val b = Bitmap.createBitmap(view.drawingCache)
            view.isDrawingCacheEnabled = false
            // The image span covers only the single '*' character it replaces.
            spannable.setSpan(ImageSpan(context, b, ImageSpan.ALIGN_BOTTOM), i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            i = text.indexOf("*", i + 1)
        }
        return spannable
    }

    /**
     * Colours the whole of each newline-separated line that contains ')', and leaves the other
     * lines in the default colour. For example, "x\n(1) y\nz" colours "(1) y", covering offsets 2
     * to 7, end exclusive. Returns null for null input.
     */
    private fun buildKatherAyaContentSpan(contentText: String?): CharSequence? {
        var contentText = contentText
        contentText = contentText ?: return null
        val spannable = SpannableString(contentText)
        val split = contentText.split("\n")

        var from = 0
        for (s in split) {
            if (!s.contains(")")) continue
            // Searched from the end of the last coloured line, so a repeated line is found again.
            val index = contentText.indexOf(s, from)
            val count = s.length
            from = index + count
            val span = ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimaryDark))
            spannable.setSpan(span, index, index + count, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /**
     * Colours each stretch from a '{' to the first '}' after it, braces included. For example,
     * "a{b}c{d}" colours 1 to 4 and 5 to 8, end exclusive. The loop stops at the first '{' that
     * has no later '}'.
     */
    private fun buildSaadiAyaContentSpan(contentText: String?): SpannableString? {
        var contentText = contentText
        contentText = contentText ?: return null
        var indexStart = contentText.indexOf("{")
        var indexEnd = contentText.indexOf("}", indexStart + 1)
        val spannable = SpannableString(contentText)
        while (indexStart >= 0 && indexEnd >= 0 && indexStart < indexEnd) {
            val span = ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimaryDark))
            spannable.setSpan(span, indexStart, indexEnd + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            indexStart = contentText.indexOf("{", indexStart + 1)
            indexEnd = contentText.indexOf("}", indexStart + 1)
        }
        return spannable
    }

    /**
     * missingId is updated before each lookup, so the exception names the first of the four ids
     * that is not found.
     */
    override fun getViewRoot(viewType: Int, inflater: LayoutInflater, container: ViewGroup) {
        val view = inflater.inflate(R.layout.row_book_page, this, false)
        addView(view)
        var missingId = 2131361894
        val textA = ViewBindings.findChildViewById<TextView>(view, 2131361894)
        if (textA != null) {
            missingId = 2131361897
            val textB = ViewBindings.findChildViewById<TextView>(view, 2131361897)
            if (textB != null) {
                missingId = 2131362385
                val textC = ViewBindings.findChildViewById<TextView>(view, 2131362385)
                if (textC != null) {
                    missingId = 2131362424
                    val textD = ViewBindings.findChildViewById<TextView>(view, 2131362424)
                    if (textD != null) {
                        binding = FourTextViews(textA, textB, textC, textD)
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun initInjection() {
        BookPageRow_MembersInjector.injectUserPreferences(this, Components.of(context).userPreferencesProvider.get() as UserPreferences)
    }

    override fun initViews() {
        val binding = this.binding
        // The stored size is parsed as an integer, so a non-numeric value throws
        // NumberFormatException.
        val baseFontSize = (userPreferences.store as PersistenceStore).get("18", "KEY_BOOK_TEXT_SIZE") as String
        val textSize: Int = baseFontSize.toInt();
        // Sizes are offsets from the base: the title is 4 larger and tafser content 8 larger, so a
        // base of 18 gives 22 and 26.
        binding.textB.textSize = (textSize + 4).toFloat()
        val fragment = caller
        if (fragment is BookFragment) {
            val currentMedia = fragment.currentMedia
            mediaDir = if (currentMedia != null) currentMedia.directory else null
            val mainContentView: TextView
            if (fragment.isTafser) {
                mainContentView = binding.textD
                mainContentView.textSize = (textSize + 8).toFloat()
            } else {
                mainContentView = binding.textA
                mainContentView.textSize = (textSize + 0).toFloat()
            }
            mainContentView.visibility = View.VISIBLE

            // With a title, the title gets number images and the content is shown as plain text.
            // Without a title, the content is coloured according to the media directory and the
            // title view is hidden.
            if (!data!!.title.isNullOrEmpty()) {
                val title = data!!.title
                val numbers = data!!.numbers as MutableList<Int>
                binding.textB.text = buildAyaText(title, numbers)
                binding.textB.visibility = View.VISIBLE
                mainContentView.text = data!!.content
            } else {
                if (mediaDir == "saadi") {
                    mainContentView.text = buildSaadiAyaContentSpan(data!!.content)
                } else if (mediaDir == "kather") {
                    mainContentView.text = buildKatherAyaContentSpan(data!!.content)
                } else mainContentView.text = data!!.content
                binding.textB.visibility = View.GONE
            }
            val textTitle = binding.textC
            // The heading appears only when the group starts at number 1 and soura lies in 0..113,
            // which indexes sowar_names. numbers must be non-null and non-empty here, or this line
            // throws.
            if (data!!.numbers!![0] == 1 && data!!.soura >= 0 && data!!.soura < 114) {
                textTitle.visibility = View.VISIBLE
                textTitle.text = context.getString(R.string.sowra) + " " + context.resources.getStringArray(R.array.sowar_names)[data!!.soura]
            } else {
                textTitle.visibility = View.GONE
            }
        }
    }
}
