package slm.pellemex.fragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import slm.pellemex.core.model.search.SubjectNode;

/**
 * Body of the job that startSearchJob launches, run off the main thread: in subject mode the ayas
 * of the node on top of the back stack, otherwise the text search (SubjectSearch.kt).
 */
final class RunSearchJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final SearchFragment fragment;

    RunSearchJob(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        SearchFragment fragment = this.fragment;
        SubjectSearchKt.runSearch(fragment, fragment.searchMode ? (SubjectNode) fragment.backStack.peek() : null);
        return Unit.INSTANCE;
    }
}
