package slm.pellemex.core.model.media

import kotlinx.serialization.Serializable
import slm.pellemex.core.model.Storage

/**
 * The body of BaseMedia's basePath lazy; BaseMedia gives it the paths and matchesFilter of the
 * media.
 */
abstract class BaseMediaBasePath : () -> Storage {
  abstract val paths: Storage

  // Matching media is read from the bundled "quran_data/" folder instead of its own paths.
  protected val basePath: Storage by
      lazy(LazyThreadSafetyMode.NONE) {
        // Evaluated once on first access, so later changes to matchesFilter are not seen.
        if (matchesFilter()) Storage("quran_data/", false) else paths
      }

  protected abstract fun matchesFilter(): Boolean

  override fun invoke(): Storage = basePath
}
