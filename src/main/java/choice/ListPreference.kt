package choice

import kotlin.reflect.KClass
import preferences.UserPreferences
import settings.BaseSetting
import slm.pellemex.persistance.PersistenceStore

class ListPreference(
    repo: UserPreferences, key: String,
    resId: Int,
    // an array of UI Strings like spinner options
    val options: Array<String>,
    // the value that may be selected for each option
    val values: Array<Any>,
    type: KClass<*>,
    foreignKey: Any?)
        : BaseSetting(key, resId) {

    var selectedIndex: Int = 0

    init {
        // A null foreignKey or a null lookup result falls back to reading by key and type.
        val value = foreignKey
                ?.let { (repo.repository as PersistenceStore)[it, key] }
                ?: (repo.repository as PersistenceStore).getByType(key, type)

        if (value != null) {
            // Matching uses equals; a missing or unmatched value keeps index 0.
            val index: Int = listOf(*values).indexOf(value)
            if(index > -1) {
                selectedIndex = if(index < 0) 0 else index
            }
        }
    }

    /**
     * Throws when values is empty.
     */
    override fun getCurrentValue(): Any? = values[selectedIndex]
}
