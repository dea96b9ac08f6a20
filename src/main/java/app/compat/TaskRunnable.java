/*
 * A single Runnable class for many small jobs: type picks a branch in run, target is the object
 * acted on and argument is its input. Several branches reach private fields of library objects by
 * name through hidden and LibraryInternals, so they depend on those field names. Type 0 is the
 * step SerialExecutor chains; 1, 7 and any value without its own case fall into the default
 * branch, which force-sends a report and counts down a latch.
 */
package app.compat;

import android.app.job.JobParameters;
import android.content.Context;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;

import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import app.core.LibraryInternals;
import reporting.ReportSender;

import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public final class TaskRunnable implements Runnable {

    public final int type;
    public final Object target;
    public final Object argument;

    public TaskRunnable(Object obj, int paramInt, Object obj1) {
        this.type = paramInt;
        this.target = obj;
        this.argument = obj1;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0 -> {
                SerialExecutor serialExecutor = (SerialExecutor) this.target;
                Runnable runnable = (Runnable) this.argument;
                // Dereferencing the executor makes a null target fail before the command runs.
                serialExecutor.getClass();
                try {
                    runnable.run();
                } finally {
                    // Called in finally, so a command that throws still hands over to the next
                    // queued one.
                    serialExecutor.scheduleNext();
                }
            }
            case 2 -> ((FontRequestCallback) this.target).onTypefaceRetrieved((Typeface) this.argument);
            case 3 -> {
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.target;
                Context context = (Context) this.argument;
                profileInstallerInitializer.getClass();
                // From API 28 an async handler is used, whose messages are not held back by sync
                // barriers on the main looper.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                // Random delay of up to one second on top of the fixed five seconds.
                int delay = new Random().nextInt(Math.max(1000, 1));
                // nextInt(1000) yields 0 to 999, so the write runs 5000 to 5999 ms after this
                // step, on the main looper.
                handler.postDelayed(() -> LibraryInternals.call(null, ProfileInstallerInitializer.class, "writeInBackground", new Class<?>[] {Context.class}, context), delay + 5000);
            }
            case 4 -> {
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                // false tells the job scheduler not to reschedule this job.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
            }
            case 5 -> {
                Deferred.DeferredHandler listener = null;
                Object listenableFuture = this.target;
                Provider request = (Provider) this.argument;
                // Proceeds only while the delegate is still the empty placeholder; a second
                // provide finds the real provider there and throws.
                if (hidden(listenableFuture, "delegate") == hidden(listenableFuture, "EMPTY_PROVIDER")) {
                    // The handler swap and the delegate update happen under the object's lock; the
                    // handler is called after the lock is released.
                    synchronized (listenableFuture) {
                        listener = (Deferred.DeferredHandler) hidden(listenableFuture, "handler");
                        LibraryInternals.setField(listenableFuture, listenableFuture.getClass(), "handler", null);
                        LibraryInternals.setField(listenableFuture, listenableFuture.getClass(), "delegate", request);
                    }
                    listener.handle(request);
                } else {
                    throw new IllegalStateException("provide() can be called only once.");
                }
            }
            case 6 -> {
                Object buffer = this.target;
                Provider request = (Provider) this.argument;
                synchronized (buffer) {
                    // Before actualSet exists the provider itself is stored; afterwards its value
                    // is fetched with get and added directly.
                    if (hidden(buffer, "actualSet") == null) ((Set) hidden(buffer, "providers")).add(request);
                    else ((Set) hidden(buffer, "actualSet")).add(request.get());
                }
            }
            case 8 -> {
                Object boundService = this.target;
                Runnable command = (Runnable) this.argument;
                // The bound service's priority and optional strict-mode policy are applied to the
                // current thread before the command runs on it.
                android.os.Process.setThreadPriority((Integer) hidden(boundService, "priority"));
                StrictMode.ThreadPolicy threadPolicy = (StrictMode.ThreadPolicy) hidden(boundService, "policy");
                if (threadPolicy != null) StrictMode.setThreadPolicy(threadPolicy);
                command.run();
            }
            case 9 -> {
                Callable callable = (Callable) this.target;
                Object completer = this.argument;
                try {
                    // The callable's value, or any Exception it throws, completes the future
                    // reached through the completer's this$0 field.
                    Object result = callable.call();
                    Object future = hidden(completer, "this$0");
                    LibraryInternals.call(future, AbstractResolvableFuture.class, "set", new Class<?>[] {Object.class}, result);
                } catch (Exception ex) {
                    Object future = hidden(completer, "this$0");
                    LibraryInternals.call(future, AbstractResolvableFuture.class, "setException", new Class<?>[] {Throwable.class}, ex);
                }
            }
            default -> {
                ReportSender backend = (ReportSender) this.target;
                CountDownLatch latch = (CountDownLatch) this.argument;
                backend.getClass();
                try {
                    Transport transport = backend.transport;
                    // HIGHEST is applied to the transport's context, and attempt number 1 is
                    // passed to the uploader.
                    Priority priority = Priority.HIGHEST;
                    // Only the runtime's own transport carries a context to upload; any other
                    // transport, null included, is logged as a warning.
                    if (transport != null && transport.getClass().getName().equals("com.google.android.datatransport.runtime.TransportImpl")) {
                        TransportContext transportContext = ((TransportContext) LibraryInternals.call(transport, transport.getClass(), "getTransportContext", new Class<?>[0])).withPriority(priority);
                        TransportRuntime.getInstance().getUploader().logAndUpdateState(transportContext, 1);
                    } else {
                        String tag = "TRuntime.".concat("ForcedSender");
                        if (Log.isLoggable(tag, Log.WARN))
                            Log.w(tag, "Expected instance of `TransportImpl`, got `" + transport + "`.");
                    }
                } catch (SQLException e) {
                }
                // Reached after an upload, after the warning, or after a caught SQLException, so a
                // waiting thread is released in each of these cases; any other exception skips it.
                latch.countDown();
            }
        }
    }

    // A private field of the library object this branch was inlined from.
    private static Object hidden(Object owner, String name) {
        return LibraryInternals.field(owner, owner.getClass(), name);
    }
}
