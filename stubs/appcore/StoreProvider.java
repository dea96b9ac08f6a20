package appcore;

import android.content.Context;

import com.google.firebase.inject.Provider;

import app.heartbeat.CrashlyticsHandler;

/**
 * Stand-in for firebase-common's lazy heartbeat-storage provider, under the shipped build's
 * minified name: the storage for one app's persistence key, made on first use.
 */
public final class StoreProvider implements Provider<CrashlyticsHandler> {
    private final Context context;
    private final String persistenceKey;
    private CrashlyticsHandler storage;

    public StoreProvider(Context context, String persistenceKey) {
        this.context = context;
        this.persistenceKey = persistenceKey;
    }

    @Override
    public synchronized CrashlyticsHandler get() {
        if (storage == null) {
            storage = new CrashlyticsHandler(context, persistenceKey);
        }
        return storage;
    }
}
