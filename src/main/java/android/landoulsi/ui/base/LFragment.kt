package android.landoulsi.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import holder.ContextHolder

/**
 * Base of the app's screens, a Fragment cut into template hooks. Order: initBackStack, onCreate();
 * onCreateView(inflater, parent), kept as rootView; onViewCreated(view), onViewCreated(),
 * setupViews, initViews.
 */
abstract class LFragment : Fragment(), ContextHolder {
    @JvmField
    val TAG: String = javaClass.simpleName
    lateinit var rootView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBackStack()
        onCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = onCreateView(inflater, container)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
        onViewCreated()
        setupViews()
        initViews()
    }

    abstract fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?): View

    open fun onCreate() {}

    open fun initBackStack() {}

    open fun onViewCreated(view: View) {
        setupListeners()
    }

    open fun onViewCreated() {}

    open fun setupListeners() {}

    open fun setupViews() {}

    open fun initViews() {}

    fun getHostActivity(): ComponentActivity? = activity

    /** Sets the text of the TextView with that id under rootView; nothing when there is none. */
    fun setToolbarTitle(title: String, @IdRes viewId: Int) {
        rootView.findViewById<TextView?>(viewId)?.text = title
    }

    /** setToolbarTitle under the names the search and book screens call it by. */
    fun setTitle(title: String, @IdRes viewId: Int) = setToolbarTitle(title, viewId)

    fun setViewText(title: String, @IdRes viewId: Int) = setToolbarTitle(title, viewId)

    fun openSubject(title: String, @IdRes viewId: Int) = setToolbarTitle(title, viewId)
}
