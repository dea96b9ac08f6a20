/*
 * Shows the soft keyboard for the search field held in the given screen views.
 */
package slm.pellemex.fragment

import android.widget.EditText
import app.pellemex.layout.ReciteScreenViews
import slm.pellemex.util.showKeyboard

class ShowSearchKeyboard (private val views: ReciteScreenViews) : () -> Unit {

    override fun invoke() {
        showKeyboard(views.controls.searchEditText as EditText)
    }
}
