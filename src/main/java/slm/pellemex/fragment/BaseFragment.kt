package slm.pellemex.fragment

import android.landoulsi.ui.base.LFragment
import slm.pellemex.manager.PellemexConfig
import slm.pellemex.activity.MainActivity
import storage.UserPreferences

/**
 * Base class for the app's fragments.
 */
abstract class BaseFragment : LFragment() {
    lateinit var appConfig: PellemexConfig
    lateinit var userPreferences: UserPreferences


    /**
     * The host is cast to MainActivity, so any other host activity throws ClassCastException.
     */
    val mainActivity: MainActivity?
        /**
         * Returns the main activity instance, or null if not available.
         *
         * @return The main activity instance
         */
        get() = if (getActivity() != null) getActivity() as MainActivity else null

    /**
     * The reader's current page, or 1 without an activity.
     */
    fun getCurrentPage(): Int = mainActivity?.presenter?.currentPage ?: 1
}
