package slm.pellemex.core.model.search;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The lazy body of a node's aya indexes (SubjectNodeAyaIndexes.ayaIndexes holds the cached value).
 */
final class SubjectNode$1 implements Function0<List<Integer>> {
    private final SubjectNode node;

    SubjectNode$1(SubjectNode node) {
        this.node = node;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Integer> invoke() {
        return node.getGlobalAyaIndexes();
    }
}
