package slm.pellemex.core.model.search

/**
 * The cached half of SubjectNode (SubjectNode.java): its global aya indexes, worked out once.
 */
abstract class SubjectNodeAyaIndexes {
  /**
   * Computed once per instance, with a null result cached too; not thread-safe.
   */
  val ayaIndexes: List<Int>? by lazy(LazyThreadSafetyMode.NONE) { collectAyaIndexes() }

  protected abstract fun collectAyaIndexes(): List<Int>?
}
