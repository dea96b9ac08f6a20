/*
 * Runs submitted commands one at a time, in submission order, on the wrapped executor. Each
 * command is wrapped in a type-0 TaskRunnable whose finally block calls scheduleNext, so the next
 * command starts only after the previous one ends, even if it threw.
 */
package app.compat;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public Runnable active;
    public final Object lock;
    public final ArrayDeque tasks;
    public final Executor executor;

    public SerialExecutor(Executor executor) {
        this.lock = new Object();
        this.tasks = new ArrayDeque();
        this.executor = executor;
    }

    public final void scheduleNext() {
        synchronized (lock) {
            // An empty queue leaves active null, which tells the next execute call to start the
            // chain again.
            if ((this.active = ((ArrayDeque<Runnable>) tasks).poll()) != null) {
                this.executor.execute(this.active);
            }
        }
    }

    @Override
    public final void execute(final Runnable command) {
        synchronized (lock) {
            tasks.add(new TaskRunnable(this, 0, command));
            if (active == null) scheduleNext();
        }
    }
}
