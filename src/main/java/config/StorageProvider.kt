package config

/**
 * The storage feature switches that StoragePathsFunction asks for ("HARDCODED_SD",
 * "EXTERNAL_STORAGE"). There is no remote configuration, so every switch is off.
 */
class StorageProvider {

    @JvmField
    val flags = Flags()

    class Flags {
        fun isEnabled(name: String): Boolean = false
    }
}
