/*
 * Resumes a suspended coroutine when a Task completes, passing on its result, its exception as a
 * failure, or its cancellation.
 */
package coroutine.bridge;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class CoroutineResultCallback implements OnCompleteListener {

    public final CancellableContinuation continuation;

    public CoroutineResultCallback(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Task task) {
        Exception exception = task.getException();
        // The exception is checked first, so a failed task resumes with a failure even if it also
        // reports cancellation; a cancel with no exception cancels the continuation with no cause.
        if (exception == null) {
            if (task.isCanceled()) continuation.cancel(null);
            else continuation.resumeWith(task.getResult());
        } else {
            continuation.resumeWith(kotlin.ResultKt.createFailure(exception));
        }
    }
}
