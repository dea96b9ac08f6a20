package slm.pellemex.core.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.Serializable
import quran.MushafPages

/**
 * The bodies of PageEntity's lazies: lazyFirst is sura, lazySecond is juz. PageEntity gives it the
 * page.
 */
abstract class PageEntityFirstLookup {
  abstract val page: Int

  // Index of the last sura starting on or before [page].
  val sura: Int by
      lazy(LazyThreadSafetyMode.NONE) {
        // Assumes suraStarts is ascending. For a page before the first start, the result is -1.
        // For a page past all starts, the result is 113. Page 0 or less gives 0.
        val unusedIdx: Int =
            if (page <= 0) 0
            else {
              var unusedBest = 0
              var unusedIdx = 0
              while (unusedIdx < 114) {
                if (MushafPages.suraStarts[unusedIdx] > page) {
                  unusedBest = unusedIdx - 1
                  break
                }
                unusedBest = unusedIdx
                ++unusedIdx
              }
              unusedBest
            }
        unusedIdx
      }

  // Index of the last juz starting on or before [page].
  val juz: Int by
      lazy(LazyThreadSafetyMode.NONE) {
        // Same scan over the 30 juzStarts entries, with the same -1 and 0 edge cases.
        val unusedIdx: Int =
            if (page <= 0) 0
            else {
              var unusedBest = 0
              var unusedIdx = 0
              while (unusedIdx < 30) {
                if (MushafPages.juzStarts[unusedIdx] > page) {
                  unusedBest = unusedIdx - 1
                  break
                }
                unusedBest = unusedIdx
                ++unusedIdx
              }
              unusedBest
            }
        unusedIdx
      }


}

// Serializer of the whole hierarchy, Favorite and Recent each by its own: the body of
// PageEntity._serializer.
object PageEntitySerializerFactory : () -> KSerializer<PageEntity> {
  @Suppress("UNCHECKED_CAST")
  @OptIn(kotlinx.serialization.InternalSerializationApi::class)
  override fun invoke(): KSerializer<PageEntity> =
      SealedClassSerializer(
          "slm.pellemex.core.model.PageEntity",
          PageEntity::class,
          arrayOf(Favorite::class, Recent::class),
          arrayOf(FavoriteSerializer.INSTANCE as KSerializer<Favorite>, RecentSerializer.INSTANCE as KSerializer<Recent>))
}
