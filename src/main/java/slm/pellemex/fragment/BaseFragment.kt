package slm.pellemex.fragment

import android.landoulsi.ui.base.LFragment
import config.AppConfig
import slm.pellemex.activity.MainActivity
import storage.UserPreferences

/**
 * Base class for the app's fragments.
 */
abstract class BaseFragment : LFragment() {
    lateinit var appConfig: AppConfig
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
     * Gets the title resource ID from the main activity's presenter.
     *
     * @return The title resource ID, or 0 without an activity
     */
    val titleResId: Int
        get() {
            // Read once into a local, because mainActivity calls getActivity on every access.
            val activity: MainActivity? = mainActivity
            return if (activity != null) activity.presenter.titleResId else 0
        }
}
