/*
 * Splits DialogFragment's lifecycle into hooks that subclasses override. The longer-signature
 * callbacks only hand on to the shorter ones, and onViewCreated runs its steps in a fixed order
 * before notifying initViewsCallback.
 */
package android.landoulsi.ui.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import holder.ContextHolder

/**
 * Base of the app's dialogs, a DialogFragment cut into template hooks: onCreateView(inflater,
 * parent); onViewCreated(view) (setupViews), onViewCreated(), then initViewsCallback. Dismissing
 * runs dismissListener.
 */
abstract class LDialogFragment : DialogFragment(), ContextHolder {
    var dismissListener: (() -> Unit)? = null
    var initViewsCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops the title bar while keeping the fragment's current theme. It has to run here,
        // before the dialog is built.
        setStyle(STYLE_NO_TITLE, theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An override of onViewCreated(view) that does not call super also skips setupViews.
        onViewCreated(view)
        onViewCreated()
        initViewsCallback?.invoke()
    }

    abstract fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?): View

    open fun onViewCreated(view: View) {
        setupViews()
    }

    open fun onViewCreated() {}

    open fun setupViews() {}

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }
}
