package choice

import settings.BaseSetting
import storage.UserPreferences

/**
 * A checkbox setting: checked starts from the stored value (defaultValue when unset).
 */
class SettingCheckBoxEntity(repo: UserPreferences, key: String, titleRes: Int, defaultValue: Boolean) : BaseSetting(key, titleRes) {
    var checked: Boolean = repo.store.get(defaultValue, key)

    override fun getCurrentValue(): Any = checked
}
