package settings

import androidx.annotation.StringRes

/**
 * One row of the settings list: the preference key, its title string and the value it holds now.
 */
abstract class BaseSetting(val key: String, @StringRes val titleRes: Int) {
    abstract fun getCurrentValue(): Any?
}
