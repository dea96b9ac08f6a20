package slm.pellemex.core.model.media

import slm.pellemex.core.model.Storage

/**
 * The body of BaseMedia's basePath lazy.
 */
class BaseMediaBasePath(private val media: BaseMedia) : () -> Storage {
  // Matching media is read from the bundled "quran_data/" folder instead of its own paths.
  override fun invoke(): Storage =
      // Evaluated once on first access, so later changes to matchesFilter are not seen.
      if (media.matchesFilter()) Storage("quran_data/", false) else media.paths
}
