/*
 * Stores and reads Int, Long, Boolean and String values in the app's private SharedPreferences
 * file, which is named after the package. put picks the typed editor call from the value's runtime
 * type. get picks the typed read from the default's type, so the default decides how the stored
 * entry is read. Both readers treat any exception as an unreadable entry. They report it to
 * Crashlytics when a logger is set, remove the key and return a fallback, so the next read finds
 * nothing stored.
 */
package slm.pellemex.persistance

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import logging.CrashlyticsLogger
import repository.KeyValueRepository
import kotlin.reflect.KClass

class KeyValueRepositorySharedPreferences(context: Context) : PersistenceStore {

    /**
     * Opened on first access, so building the repository does no disk work; the name matches
     * Android's default preferences file.
     */
    val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    /**
     * An unsupported type throws before apply, so nothing is written; apply updates memory at once
     * and writes to disk in the background.
     */
    override fun put(value: Any, key: String): Unit = with(preferences.edit()) {
        when (value) {
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Boolean -> putBoolean(key, value)
            is String -> putString(key, value)
            else -> throw IllegalArgumentException("Unsupported value type $value")
        }.apply()
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun <T : Any> get(defaultValue: T, key: String): T {
        return try {
            // For example, a stored String read with default 0 makes getInt throw
            // ClassCastException, and the catch removes the key and returns 0; an unsupported
            // default type also lands there.
            when (defaultValue) {
                is Int -> preferences.getInt(key, defaultValue)
                is Long -> preferences.getLong(key, defaultValue)
                is Boolean -> preferences.getBoolean(key, defaultValue)
                is String -> preferences.getString(key, defaultValue)
                else -> throw IllegalArgumentException("Unsupported clazz type $defaultValue")
            } as T
        } catch (e: Exception) {
            if (CrashlyticsLogger.logger != null) {
                Firebase.crashlytics.recordException(e)
            }
            // Drop the stored value that could not be read
            with(preferences.edit()) {
                remove(key)
                apply()
            }
            defaultValue
        }
    }

    override fun getByType(key: String, clazz: KClass<*>): Any? {
        return try {
            // Missing keys read as -1 for Int and Long, false for Boolean and null for String.
            when (clazz) {
                Int::class -> preferences.getInt(key, -1)
                Long::class -> preferences.getLong(key, -1)
                Boolean::class -> preferences.getBoolean(key, false)
                String::class -> preferences.getString(key, null)
                else -> throw IllegalArgumentException("Unsupported clazz type $clazz")
            }
        } catch (e: Exception) {
            // Drop the stored value that could not be read
            with(preferences.edit()) {
                remove(key)
                apply()
            }
            if (CrashlyticsLogger.logger != null) {
                Firebase.crashlytics.recordException(e)
            }

            // Null here means the read failed or the type was unsupported, and the key has already
            // been removed.
            null
        }
    }
}
