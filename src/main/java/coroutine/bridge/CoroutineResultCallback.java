package coroutine.bridge;

import kotlinx.coroutines.g_2;
import kotlinx.coroutines.h_2;

import tasks.CompletionListener;
import tasks.PendingTask;
import tasks.PendingTaskImpl;

public final class CoroutineResultCallback implements CompletionListener {

    public final g_2 continuation;

    public CoroutineResultCallback(h_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(PendingTask task) {
        // With no exception, a canceled task goes to o(null) and any other task to g with its
        // result. A failure reaches g wrapped by b_2.a. The cast requires a PendingTaskImpl.
        Exception exception = task.getException();
        if (exception == null) {
            if (((PendingTaskImpl) task).canceled) continuation.o(null);
            else continuation.g(task.getResult());
        } else {
            continuation.g(kotlin.b_2.a(exception));
        }
    }
}
