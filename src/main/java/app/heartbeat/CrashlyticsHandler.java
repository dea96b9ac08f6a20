/*
 * Wraps one firebase-common heartbeat storage built by reflection, and forwards load, clear and
 * store calls to its private methods through LibraryInternals.call. Loaded results are copied into
 * this package's HeartBeatResult.
 */
package app.heartbeat;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import app.core.LibraryInternals;

/**
 * The name the heartbeat copies give firebase-common's heartbeat storage (HeartBeatInfoStorage,
 * package-private there): each call is handed on to a real storage for the same persistence key.
 */
public final class CrashlyticsHandler {
    private final Object storage;

    public CrashlyticsHandler(Context context, String persistenceKey) {
        try {
            Constructor<?> constructor = Class.forName("com.google.firebase.heartbeatinfo.HeartBeatInfoStorage")
                    .getDeclaredConstructor(Context.class, String.class);
            constructor.setAccessible(true);
            // Any reflective failure, such as an absent class or constructor, surfaces as
            // IllegalStateException from this constructor.
            this.storage = constructor.newInstance(context, persistenceKey);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public ArrayList loadHeartBeats() {
        ArrayList results = new ArrayList();
        for (Object stored : (List) LibraryInternals.call(storage, storage.getClass(), "getAllHeartBeats", new Class<?>[0])) {
            com.google.firebase.heartbeatinfo.HeartBeatResult result = (com.google.firebase.heartbeatinfo.HeartBeatResult) stored;
            // Each result's dates go into a fresh ArrayList, so the returned entries do not share
            // the storage result's list.
            results.add(new HeartBeatResult(result.getUserAgent(), new ArrayList(result.getUsedDates())));
        }
        return results;
    }

    public void clearHeartBeats() {
        LibraryInternals.call(storage, storage.getClass(), "deleteAllHeartBeats", new Class<?>[0]);
    }

    public void storeHeartBeat(String userAgent, long timeMillis) {
        // The arguments follow the storage method's (long, String) signature, so the time comes
        // before the user agent here.
        LibraryInternals.call(storage, storage.getClass(), "storeHeartBeat", new Class<?>[] {long.class, String.class}, timeMillis, userAgent);
    }
}
