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

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import components.DeferredProvider;
import components.LazySet;
import concurrent.CallbackFuture;
import concurrent.PriorityThreadFactory;
import fonts.FontRequestCallback;
import futures.SettableFutureBase;
import inject.ComponentProvider;
import inject.ProviderHandler;
import osutil.AsyncHandlerFactory;
import reporting.ReportSender;
import transport.EventTransport;
import transport.TransportContextInfo;
import transport.TransportRuntimeHolder;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/**
 * One Runnable class serves several unrelated jobs. The type selects the branch and fixes the
 * types of target and argument. Types 1 and 7 have no case of their own and run the default upload
 * branch.
 */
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
                serialExecutor.getClass();
                // scheduleNext runs in finally so the serial queue keeps moving even when a task
                // throws.
                try {
                    runnable.run();
                } finally {
                    serialExecutor.scheduleNext();
                }
            }
            case 2 -> ((FontRequestCallback) this.target).onTypefaceRetrieved((Typeface) this.argument);
            case 3 -> {
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.target;
                Context context = (Context) this.argument;
                profileInstallerInitializer.getClass();
                Handler handler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlerFactory.create(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                // Random delay of up to one second on top of the fixed five seconds.
                int delay = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new DeferredContextTask(context, 1), delay + 5000);
            }
            case 4 -> {
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                int i = JobInfoSchedulerService.a;
                // Passing false tells the job scheduler not to reschedule this job.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
            }
            case 5 -> {
                ProviderHandler listener = null;
                DeferredProvider listenableFuture = (DeferredProvider) this.target;
                ComponentProvider request = (ComponentProvider) this.argument;
                // Only the first provide may swap in the real provider, and a second call throws.
                // The handler is taken and cleared under the lock but invoked outside it.
                if (listenableFuture.delegate == DeferredProvider.EMPTY) {
                    synchronized (listenableFuture) {
                        listener = listenableFuture.handler;
                        listenableFuture.handler = null;
                        listenableFuture.delegate = request;
                    }
                    listener.handle(request);
                } else {
                    throw new IllegalStateException("provide() can be called only once.");
                }
            }
            case 6 -> {
                LazySet buffer = (LazySet) this.target;
                ComponentProvider request = (ComponentProvider) this.argument;
                synchronized (buffer) {
                    // Providers that arrive before the set exists are queued. After that, each one
                    // is resolved with get() at once, still under the lock.
                    if (buffer.actualSet == null) buffer.pendingProviders.add(request);
                    else buffer.actualSet.add(request.get());
                }
            }
            case 8 -> {
                PriorityThreadFactory boundService = (PriorityThreadFactory) this.target;
                Runnable command = (Runnable) this.argument;
                // The priority and the optional strict mode policy are applied to the running
                // thread before the command runs.
                android.os.Process.setThreadPriority(boundService.priority);
                StrictMode.ThreadPolicy threadPolicy = boundService.threadPolicy;
                if (threadPolicy != null) StrictMode.setThreadPolicy(threadPolicy);
                command.run();
            }
            case 9 -> {
                Callable callable = (Callable) this.target;
                com.google.common.collect.l_2 completer = (com.google.common.collect.l_2) this.argument;
                try {
                    // The future receives either the call's result or the Exception it threw.
                    // Errors are not caught here.
                    Object result = callable.call();
                    SettableFutureBase future = (CallbackFuture) completer.a;
                    int flags = CallbackFuture.flags;
                    future.set(result);
                } catch (Exception ex) {
                    SettableFutureBase future = (CallbackFuture) completer.a;
                    int flags = CallbackFuture.flags;
                    future.setException(ex);
                }
            }
            default -> {
                ReportSender backend = (ReportSender) this.target;
                CountDownLatch latch = (CountDownLatch) this.argument;
                backend.getClass();
                try {
                    EventTransport transport = backend.transport;
                    Priority priority = Priority.HIGHEST;
                    // transport is declared as EventTransport, so the warning branch runs only
                    // when it is null.
                    if (transport instanceof EventTransport) {
                        TransportContextInfo transportContext = transport.transportContext.withPriority(priority);
                        TransportRuntimeHolder.getInstance().uploader.upload(transportContext, 1);
                    } else {
                        String tag = "TRuntime.".concat("ForcedSender");
                        if (Log.isLoggable(tag, Log.WARN))
                            Log.w(tag, "Expected instance of `TransportImpl`, got `" + transport + "`.");
                    }
                } catch (SQLException e) {
                }
                latch.countDown();
            }
        }
    }
}
