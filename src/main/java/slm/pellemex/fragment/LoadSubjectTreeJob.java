package slm.pellemex.fragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Body of the job that initViews launches, run off the main thread: loads the subject tree
 * (SubjectTreeLoader.kt).
 */
final class LoadSubjectTreeJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final SearchFragment fragment;

    LoadSubjectTreeJob(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        SubjectTreeLoaderKt.loadSubjectTree(fragment);
        return Unit.INSTANCE;
    }
}
