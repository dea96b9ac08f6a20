package locale

import android.content.Context
import android.content.res.Configuration
import slm.pellemex.persistance.KeyValueRepositorySharedPreferences
import storage.UserPreferences
import java.util.Locale

/**
 * Applies the language stored in the settings to an activity's or a service's context, as
 * QuranApp does for the application.
 */
object LocaleHelper {

    private fun storedLocale(context: Context): Locale = Locale(UserPreferences(KeyValueRepositorySharedPreferences(context)).getLanguage())

    /**
     * A context over base whose resources use the stored language; it also becomes the default
     * locale.
     */
    @JvmStatic
    fun wrapContext(base: Context): Context {
        val locale = storedLocale(base)
        Locale.setDefault(locale)
        val config = Configuration(base.resources.configuration)
        config.setLocale(locale)
        return base.createConfigurationContext(config)
    }

    /**
     * Sets the stored language on the resources that context already holds.
     */
    @JvmStatic
    fun applyLocale(context: Context) {
        val resources = context.resources
        val config = resources.configuration
        config.setLocale(storedLocale(context))
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
