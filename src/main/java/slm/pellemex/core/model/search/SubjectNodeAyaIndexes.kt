package slm.pellemex.core.model.search

import kotlinx.serialization.Serializable

@Serializable
sealed class SubjectNode {
  /**
   * Computed once per instance, with a null result cached too; not thread-safe.
   */
  val ayaIndexes: List<Int>? by lazy(LazyThreadSafetyMode.NONE) { collectAyaIndexes() }

  protected abstract fun collectAyaIndexes(): List<Int>?
}
