/*
 * Sets up the process-wide state that the rest of the app reads. It applies the stored UI language
 * before any resources load and reapplies it on configuration changes. In onCreate it builds the
 * AppComponent graph and pulls the decryptor, file manager and key-value repository out of it. It
 * then derives a seed from the package name, obtains an encrypted secret (cached, or decrypted
 * from an asset) and decrypts it with AES/CBC into PellemexFileReader.decryptionKey. Failures are
 * recorded to Crashlytics only once CrashlyticsLogger.logger is set.
 */
package slm.pellemex

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.util.Base64
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.crashlytics.FirebaseCrashlytics
import component.AppComponent
import slm.pellemex.persistance.KeyValueRepositorySharedPreferences
import logging.CrashlyticsLogger
import module.AppModule
import repository.KeyValueRepository
import app.heartbeat.AppServices
import storage.FileManager
import storage.UserPreferences
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import slm.pellemex.manager.PellemexFileReader
import slm.pellemex.util.FileDecryptor
import slm.pellemex.util.SingletonHolder

/**
 * Applies the stored UI language before any resources load, builds the component graph, and sets
 * PellemexFileReader.decryptionKey once per process.
 */
class QuranApp : Application(), LifecycleObserver {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var appComponent: AppComponent

    /**
     * Used only by loadSecretKey to turn the packaged key asset into a readable temp file, so it
     * must be assigned before that call.
     */
    lateinit var cryptUtil: FileDecryptor

    lateinit var fileManager: FileManager

    /**
     * Caches the secret read by loadSecretKey, so the asset is decrypted only when the cache has
     * no entry.
     */
    lateinit var keyValueRepository: KeyValueRepository

    override fun attachBaseContext(base: Context) {
        // Application resources and the component graph are not ready yet, so preferences are read
        // straight from the raw base context.
        val userPreferences = UserPreferences(KeyValueRepositorySharedPreferences(base))
        val language = userPreferences.getLanguage()

        val locale = Locale(language)
        // setDefault changes the JVM-wide default, so number and date formatting also follow the
        // stored language, not just resource lookup.
        Locale.setDefault(locale)

        val config = Configuration(base.resources.configuration)
        config.setLocale(locale)

        // The wrapped context's resources resolve strings for the stored locale, and every later
        // resource lookup in the process goes through it.
        val context = base.createConfigurationContext(config)
        super.attachBaseContext(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A system change such as rotation or a device language switch brings in the device
        // locale, so the stored language is read again and forced back.
        val userPreferences = UserPreferences(KeyValueRepositorySharedPreferences(this))
        val language = userPreferences.getLanguage()

        val locale = Locale(language)

        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)

        val appContext = applicationContext
        // The application context's resources are updated separately so lookups through
        // applicationContext match this object's resources.
        appContext.resources.updateConfiguration(
            appContext.resources.configuration.apply {
                setLocale(locale)
            },
            appContext.resources.displayMetrics
        )
    }

    override fun onCreate() {
        super.onCreate()

        // Set first so that every catch block below, and in decrypt and loadSecretKey, actually
        // reports to Crashlytics.
        CrashlyticsLogger.logger = SingletonHolder.instance
        // Registers the ON_START and ON_STOP handlers at the bottom of this class for process-wide
        // foreground and background events.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        appComponent = AppComponent(
            AppModule(this),
            AppServices(0, 0),
            AppServices(0, 0),
            AppServices(0, 0),
            AppServices(0, 0),
            AppServices(0, 0),
            AppServices(0, 0)
        )

        // These three assignments must come before the try block, because loadSecretKey reads both
        // keyValueRepository and cryptUtil.
        appComponent.fileDecryptor().let {
            cryptUtil = it
        }

        appComponent.fileManagerProvider.get().let {
            fileManager = it
        }

        appComponent.keyValueRepositoryProvider.get().let {
            keyValueRepository = it
        }

        try {
            val seed = buildSeedString()
            // The first 16 characters of the seed form the AES key, the rest the IV
            val key = seed.substring(0, 16)
            val iv = seed.substring(16)
            // If decrypt fails it returns null, and the Elvis operator stores an empty string
            // instead of leaving the previous value.
            PellemexFileReader.decryptionKey = decrypt(
                key = key,
                iv = iv,
                enc = loadSecretKey(this, seed)
            ) ?: ""
        } catch (e: Exception) {
            if (CrashlyticsLogger.logger != null) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    fun decrypt(key: String, iv: String, enc: String): String? {
        var decrypted: String? = null

        try {
            // AES/CBC requires a 16-byte IV, and the IV length here follows the package name, so
            // other lengths make init throw, which is caught below.
            val ivParameterSpec = IvParameterSpec(iv.toByteArray())
            val secretKeySpec = SecretKeySpec(key.toByteArray(), "AES")

            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
            // The input is Base64 text; doFinal removes the PKCS5 padding and the bytes are
            // decoded with the platform default charset.
            decrypted = String(cipher.doFinal(Base64.decode(enc, Base64.DEFAULT)))

        } catch (e: Exception) {
            if (CrashlyticsLogger.logger != null) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        // Null here means that some step above threw.
        return decrypted
    }

    fun loadSecretKey(context: Context, seed: String): String {
        // ".dev" is removed wherever it appears, so "slm.pellemex.dev" and "slm.pellemex" share one
        // cache entry.
        val fileName = context.packageName.replace(".dev", "")

        (keyValueRepository.getByType(fileName, String::class) as String?)?.let {
            // Cache hit: the asset is not opened at all.
            return it
        }

        // The asset is decrypted with the same seed that onCreate splits into key and IV.
        val decryptedFilePath = cryptUtil.decryptToTempFile(
            context.assets.open(context.getString(R.string.app_key_name)),
            seed
        ).absolutePath

        val secretKey = try {
            val builder = StringBuilder()
            val reader = BufferedReader(FileReader(File(decryptedFilePath)))
            var line = reader.readLine()
            // Each line gets a trailing newline, and the final trim strips it with any other
            // leading or trailing characters up to space, e.g. lines "ab" and "cd" give "ab\ncd\n"
            // and then "ab\ncd".
            while (line != null) {
                builder.append(line)
                builder.append("\n")
                line = reader.readLine()
            }
            reader.close()
            builder.toString().trim { it <= ' ' }
        } catch (e: Exception) {
            if (CrashlyticsLogger.logger != null) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            ""
        }

        // Reached after a read failure too, so the empty string is passed to put along with the
        // same fileName that the lookup above uses.
        keyValueRepository.put(secretKey, fileName)
        return secretKey
    }

    fun buildSeedString(): String {
        val fileName = packageName.replace(".dev", "")
        // Uses the same ".dev"-stripped name as loadSecretKey, so debug and release builds derive
        // the same seed.
        return "*$fileName*info@vendor.example*"
    }

    /**
     * ProcessLifecycleOwner dispatches this when the last activity stops, not per activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        if (CrashlyticsLogger.logger != null) {
            FirebaseCrashlytics.getInstance().log("App in background")
        }
    }

    /**
     * Dispatched when the first activity starts, once per return to the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        if (CrashlyticsLogger.logger != null) {
            FirebaseCrashlytics.getInstance().log("App in foreground")
        }
    }
}
