package choice

import kotlin.reflect.KClass
import storage.UserPreferences
import settings.BaseSetting
import slm.pellemex.persistance.PersistenceStore

class ListPreference<T : Any>(
    repo: UserPreferences, key: String,
    resId: Int,
    // the value that may be selected for each option
    val values: Array<T>,
    // an array of UI Strings like spinner options
    val options: Array<String>,
    type: KClass<*>,
    defaultValue: T?)
        : BaseSetting(key, resId) {

    var selectedIndex: Int = 0

    init {
        // A null defaultValue or a null lookup result falls back to reading by key and type.
        val value = defaultValue
                ?.let { (repo.store as PersistenceStore)[it, key] }
                ?: (repo.store as PersistenceStore).getByType(key, type)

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
