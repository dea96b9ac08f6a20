/*
 * Works out which storage the app uses and whether a secondary storage exists. It first tells the
 * app's own files directory on the external storage root apart from one on another volume. If no
 * secondary storage was found and the HARDCODED_SD flag is on, it can take one from the
 * SECONDARY_STORAGE environment variable. The primary directory is used only when the
 * EXTERNAL_STORAGE flag is off and the external root cannot be written; otherwise the external
 * root is used. The paths are reported, and the pair (storage in use, secondary or null) is
 * returned.
 */
package slm.pellemex.provider

import android.os.Environment
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import java.io.File
import logging.AppLogger
import slm.pellemex.core.model.Storage

internal class StoragePathsFunction(private val provider: DataPathProviderImpl) : () -> Pair<Storage, Storage?> {
    override fun invoke(): Pair<Storage, Storage?> {
        val externalStoragePath = Environment.getExternalStorageDirectory().path
        AppLogger.log("externalStorage: $externalStoragePath", "DataPathProviderImpl")

        val context = provider.context
        // getExternalFilesDirs returns null entries for volumes that are not available, so those
        // are dropped before indexing.
        val filesDirs = context.getExternalFilesDirs(null).filterNotNull()
        AppLogger.log("filesDirs: ${filesDirs.map { it.path }}", "DataPathProviderImpl")

        val filesDir0 = filesDirs.getOrNull(0)
        val filesDir1 = filesDirs.getOrNull(1)
        var primaryPath = ""
        var secondaryStorage: Storage? = null
        
        when {
            // Only the first two directories are compared. The one under the external storage root
            // becomes primary and the other becomes secondary. If neither is under the root,
            // primaryPath stays empty and no secondary is set.
            filesDirs.size > 1 && filesDir0 != null && filesDir1 != null -> {
                // The directory on the external storage is primary, the other one is secondary
                val secondPath = filesDir1.absolutePath
                val firstPath = filesDir0.absolutePath

                if (firstPath.startsWith(externalStoragePath)) {
                    // secondPath is secondary storage
                    primaryPath = firstPath
                    val secondFile = File(secondPath)
                    // The read-only flag is canWrite() at this moment; it is not checked again
                    // later.
                    secondaryStorage = Storage(secondPath, secondFile.isReadOnly())
                } else if (secondPath.startsWith(externalStoragePath)) {
                    // firstPath is secondary storage
                    primaryPath = secondPath
                    val firstFile = File(firstPath)
                    secondaryStorage = Storage(firstPath, firstFile.isReadOnly())
                }

            }
            
            filesDirs.size == 1 && filesDir0 != null -> {
                // Single storage - use it as primary
                primaryPath = filesDir0.absolutePath
            }
            else -> {
                // Fallback to context filesDir
                primaryPath = context.filesDir?.absolutePath ?: ""
            }
        }

        // Fallback: try to get secondary storage from environment variable if not found
        if (provider.storageProvider.flags.isEnabled("HARDCODED_SD") && secondaryStorage == null) {
            // Builds "<variable>/Android/data/<package>/files" and keeps it only if that path is
            // an existing, writable directory.
            val secondaryPath = System.getenv("SECONDARY_STORAGE")
                ?.let {
                    if (it.isNotEmpty()) {
                        val packageName = context.packageName
                        "$it/Android/data/$packageName/files"
                            .takeIf { path ->
                                File(path).let { dir -> dir.isDirectory && !dir.isReadOnly() }
                            }
                    } else {
                        null
                    }
                }
            
            if (secondaryPath != null) {
                val secondFile = File(secondaryPath)
                secondaryStorage = Storage(secondaryPath, secondFile.isReadOnly())
            }
        }
        
        // Report the resolved storage paths
        provider.appConfig.log("STORAGE", mapOf(
            "primaryPath" to primaryPath,
            "secondaryPath" to (secondaryStorage?.path.toString())
        ))

        var usingStorage: Storage
        when {
            // All three conditions must hold; an empty primaryPath always leads to the external
            // storage root.
            !provider.storageProvider.flags.isEnabled("EXTERNAL_STORAGE") && 
            primaryPath.isNotEmpty() && 
            File(externalStoragePath).isReadOnly() -> {
                val primaryFile = File(primaryPath)
                usingStorage = Storage(primaryPath, primaryFile.isReadOnly())
            }
            else -> {
                if (AppLogger.reporter != null) {
                    Firebase.crashlytics.log("Using externalStorage")
                }
                val externalFile = File(externalStoragePath)
                usingStorage = Storage(externalStoragePath, externalFile.isReadOnly())
            }
        }

        // The log text comes from Pair's toString, with both Storage values printed.
        return Pair(usingStorage, secondaryStorage).also {
            val msg = "storage: $it"
            if (AppLogger.reporter != null) {
                Firebase.crashlytics.log(msg)
            }
        }
    }

}

/**
 * A storage the app cannot write to counts as read-only; reaching it needs the storage permission.
 */
private fun File.isReadOnly(): Boolean = !canWrite()
