package paths

import slm.pellemex.core.model.Storage

/**
 * Gives the storage under which downloaded media lives; DataPathProviderImpl is the one
 * implementation.
 */
interface DataPathProvider {
    fun resolveDataPaths(): Storage

    fun getDataPath(): Storage = resolveDataPaths()
}
