/*
 * Runs heartbeat work for HeartBeatController on its executor and locks the controller for the
 * whole step. The build branch loads every stored heartbeat, clears the store, and turns the list
 * into a JSON document. It then compresses and encodes that document into a string. The record
 * branch works out the current user agent from the publisher's private fields, adding registered
 * library versions when there are any, and stores it with the current time. Both branches fetch
 * the store through the controller's heartbeatStore provider.
 */
package app.heartbeat;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;

import app.core.LibraryInternals;

// Kind 0 builds the gzipped, base64-encoded heartbeat payload; any other kind records a heartbeat.
public final class HeartBeatCallable implements Callable {
    public final HeartBeatController controller;
    public final int kind;

    public HeartBeatCallable(HeartBeatController heartBeatController, int i) {
        this.kind = i;
        this.controller = heartBeatController;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException, JSONException {
        switch (this.kind) {
            case 0:
                HeartBeatController heartBeatController = this.controller;
                // Locking the controller keeps the load-then-clear sequence from interleaving with
                // a heartbeat being recorded in the default branch.
                synchronized (heartBeatController) {
                    CrashlyticsHandler crashlyticsHandler = (CrashlyticsHandler) heartBeatController.heartbeatStore.get();
                    ArrayList arrayListC = crashlyticsHandler.loadHeartBeats();
                    // The store is emptied before any encoding step runs. Heartbeats read here are
                    // not written back if a later step throws.
                    crashlyticsHandler.clearHeartBeats();
                    JSONArray jSONArray = new JSONArray();
                    for (int i = 0; i < arrayListC.size(); i++) {
                        HeartBeatResult heartBeatResult = (HeartBeatResult) arrayListC.get(i);
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("agent", heartBeatResult.userAgent);
                        jSONObject.put("dates", new JSONArray(heartBeatResult.usedDates));
                        jSONArray.put(jSONObject);
                    }
                    // Shape produced: {"heartbeats":[{"agent":..., "dates":[...]}, ...],
                    // "version":"2"}. With nothing stored, heartbeats is an empty array.
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("heartbeats", jSONArray);
                    jSONObject2.put("version", "2");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Android Base64 flags 11 are URL_SAFE (8), NO_WRAP (2) and NO_PADDING (1)
                    // combined, so the output has no line breaks and no '=' padding.
                    Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
                    try {
                        // Bytes go JSON, then gzip, then base64, then memory, so the gzip stream
                        // must close first to flush its trailer through the encoder.
                        GZIPOutputStream gZIPOutputStream = new GZIPOutputStream((OutputStream) base64OutputStream);
                        try {
                            gZIPOutputStream.write(jSONObject2.toString().getBytes("UTF-8"));
                        } catch (Throwable th) {
                            // Hand-written try-with-resources: a failure while closing is attached
                            // as suppressed to the original error, and the original error is
                            // rethrown.
                            try {
                                gZIPOutputStream.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                            throw th;
                        }
                        gZIPOutputStream.close();
                    } catch (Throwable th3) {
                        try {
                            base64OutputStream.close();
                        } catch (Throwable th4) {
                            th3.addSuppressed(th4);
                        }
                        throw th3;
                    }
                    // Closing the base64 stream flushes its last characters. Reading the byte
                    // array before this line would return a truncated string.
                    base64OutputStream.close();
                    return byteArrayOutputStream.toString("UTF-8");
                }
            default:
                HeartBeatController controller = this.controller;
                synchronized (controller) {
                    CrashlyticsHandler crashlyticsHandler = (CrashlyticsHandler) controller.heartbeatStore.get();
                    // The timestamp is taken before the user agent is built, so it marks when
                    // recording began.
                    long currentTimeMillis = System.currentTimeMillis();
                    DefaultUserAgentPublisher userAgentSource = (DefaultUserAgentPublisher) controller.userAgentProvider.get();
                    GlobalLibraryVersionRegistrar registry = (GlobalLibraryVersionRegistrar) hidden(userAgentSource, DefaultUserAgentPublisher.class, "gamesSDKRegistrar");
                    Set set;
                    // Synchronizing on the infos set guards it while it is wrapped. The same lock
                    // is taken again at the second read below.
                    synchronized ((Set) hidden(registry, GlobalLibraryVersionRegistrar.class, "infos")) {
                        set = Collections.unmodifiableSet((Set) hidden(registry, GlobalLibraryVersionRegistrar.class, "infos"));
                    }
                    boolean empty = set.isEmpty();
                    String userAgent = (String) hidden(userAgentSource, DefaultUserAgentPublisher.class, "javaSDKVersionUserAgent");
                    // With no registered library versions the stored agent is the bare SDK version
                    // string. Otherwise a space and the toUserAgent form of the set are appended.
                    if (!empty) {
                        StringBuilder builder = new StringBuilder().append(userAgent).append(' ');
                        Set set1;
                        synchronized ((Set) hidden(registry, GlobalLibraryVersionRegistrar.class, "infos")) {
                            set1 = Collections.unmodifiableSet((Set) hidden(registry, GlobalLibraryVersionRegistrar.class, "infos"));
                        }
                        userAgent = builder.append(LibraryInternals.call(null, DefaultUserAgentPublisher.class, "toUserAgent", new Class<?>[] {Set.class}, set1)).toString();
                    }
                    crashlyticsHandler.storeHeartBeat(userAgent, currentTimeMillis);
                }
                return null;
        }
    }

    // The private state of the user agent publisher whose getUserAgent() the recording branch inlines.
    private static Object hidden(Object owner, Class<?> type, String name) {
        return LibraryInternals.field(owner, type, name);
    }
}
