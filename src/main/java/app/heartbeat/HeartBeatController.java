package app.heartbeat;

import android.content.Context;

import appcore.StoreProvider;

import compat.UserState;

import futures.PendingResult;

import inject.ValueProvider;

import java.util.Set;
import java.util.concurrent.Executor;

import tasks.TaskUtil;

public final class HeartBeatController implements HeartBeatProvider, HeartBeatRecorder {
    public final Context context;
    public final Set dependencies;
    public final Executor executor;
    public final ValueProvider heartbeatStore;
    public final ValueProvider userAgentProvider;

    public HeartBeatController(Context context, String str, Set set, ValueProvider valueProvider, Executor executor) {
        // Heartbeats are stored through a StoreProvider keyed by this context and storage key.
        this.heartbeatStore = new StoreProvider(context, str);
        this.dependencies = set;
        this.executor = executor;
        this.userAgentProvider = valueProvider;
        this.context = context;
    }

    // Yields an empty header while the user is still locked.
    public final PendingResult getHeartbeatHeader() {
        if (!UserState.isUnlocked(this.context)) {
            return TaskUtil.completed("");
        }
        return TaskUtil.run(this.executor, new HeartBeatCallable(this, 0));
    }

    public final void flushHeartbeats() {
        // Nothing is recorded when there are no dependencies or the user is locked. Either way the
        // method returns at once and the result is dropped.
        if (this.dependencies.size() <= 0) {
            TaskUtil.completed(null);
        } else if (!UserState.isUnlocked(this.context)) {
            TaskUtil.completed(null);
        } else {
            TaskUtil.run(this.executor, new HeartBeatCallable(this, 1));
        }
    }
}
