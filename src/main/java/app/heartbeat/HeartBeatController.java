/*
 * Firebase heartbeat controller that stores heartbeats per app and builds the header that reports
 * them. Both public actions hand a HeartBeatCallable to the executor: kind 0 for reading, kind 1
 * for recording. The controller object itself is the lock those callables share.
 */
package app.heartbeat;

import android.content.Context;

import appcore.StoreProvider;

import androidx.core.os.UserManagerCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartBeatController implements com.google.firebase.heartbeatinfo.HeartBeatController {
    public final Context context;
    public final Set dependencies;
    public final Executor executor;
    public final Provider heartbeatStore;
    public final Provider userAgentProvider;

    public HeartBeatController(Context context, String str, Set set, Provider valueProvider, Executor executor) {
        // The store provider is built from the context and the app's persistence key string. Each
        // Firebase app therefore gets its own heartbeat store.
        this.heartbeatStore = new StoreProvider(context, str);
        this.dependencies = set;
        this.executor = executor;
        this.userAgentProvider = valueProvider;
        this.context = context;
    }

    // Yields an empty header while the user is still locked.
    public final Task getHeartbeatHeader() {
        if (!UserManagerCompat.isUserUnlocked(this.context)) {
            return Tasks.forResult("");
        }
        // The task's result is the compressed, base64-encoded JSON string built by the callable.
        // Running it also clears the stored heartbeats.
        return Tasks.call(this.executor, new HeartBeatCallable(this, 0));
    }

    @Override
    public final Task<String> getHeartBeatsHeader() {
        return getHeartbeatHeader();
    }

    /**
     * A heartbeat is recorded only when at least one HeartBeatConsumer is registered and the user
     * is unlocked. The Tasks are not returned, so callers cannot wait on or observe the recording.
     */
    public final void flushHeartbeats() {
        if (this.dependencies.size() <= 0) {
            Tasks.forResult(null);
        } else if (!UserManagerCompat.isUserUnlocked(this.context)) {
            Tasks.forResult(null);
        } else {
            Tasks.call(this.executor, new HeartBeatCallable(this, 1));
        }
    }
}
