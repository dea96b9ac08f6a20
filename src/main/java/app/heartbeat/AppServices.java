/*
 * Gathers many small callback implementations and static helpers in one class. The helpers pick a
 * bit width for a packed size, check index ranges, look up TilawaMode and MediaType constants, and
 * build a fixed CachedSettings. The instance methods wrap named Firebase component factories,
 * rethrow DataStore corruption unchecked, and supply a new PermissionRequester on each get(). The
 * log-store methods keep nothing. No instance method reads or writes fields, so any constructor
 * gives the same behaviour.
 */
package app.heartbeat;

import analytics.EventLogger;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.compose.ui.platform.k_2;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.squareup.picasso.u_2;

import config.CachedSettings;
import config.FeatureFlags;
import config.SettingsParser;

import drawing.DrawDefaults;
import drawing.DrawParams;
import drawing.DrawState;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

import limits.SessionLimits;

import logging.LogStore;

import org.json.JSONObject;

import render.RenderBuffer;
import render.RenderConfig;
import render.RenderDefaults;
import render.RenderMode;
import render.RenderSource;
import render.RenderState;
import render.RenderTarget;

import settings.AppSettings;

import slm.pellemex.core.model.TilawaMode;
import slm.pellemex.core.model.media.MediaType;
import slm.pellemex.util.PermissionRequester;

import strings.CrashlyticsLogger;

import support.InstanceSupplier;

import useragent.NamedFactory;

public final class AppServices implements k_2, RenderSource, RenderTarget, EventLogger, LogStore, SettingsParser,
        ComponentRegistrarProcessor, u_2, CorruptionHandler, InstanceSupplier {
    public static AppServices init;

    public AppServices(int i) {
    }

    public AppServices(Context context) {
        context.getApplicationContext();
    }

    public AppServices(AppServices other, RenderConfig config) {
        RenderMode mode = RenderDefaults.mode;
        new RenderBuffer(RenderDefaults.spec);
        new RenderState();
    }

    public AppServices() {
        new DrawState();
        DrawParams params = new DrawParams();
        params.first = DrawDefaults.primary;
        params.second = DrawDefaults.secondary;
        params.count = 0;
    }

    public AppServices(int i, int i1) {
    }

    // Number of bits needed to hold the given size in packed constraints.
    public static int bitsNeeded(int i) {
        int bits;
        // Thresholds pick the smallest width: below 8191 gives 13, 8191 to 32766 gives 15, 32767
        // to 65534 gives 16, and 65535 to 262142 gives 18. For example 5000 maps to 13 and 40000
        // to 16. Negative sizes fall into the first case and also get 13.
        if (i < 8191) {
            bits = 13;
        } else if (i < 32767) {
            bits = 15;
        } else if (i < 65535) {
            bits = 16;
        } else {
            if (i >= 262143) {
                // Sizes of 262143 or more cannot be packed, so they fail here instead of returning
                // a width.
                throw new IllegalArgumentException(CrashlyticsLogger.surround("Can't represent a size of ", i, " in Constraints"));
            }
            bits = 18;
        }
        return bits;
    }

    /**
     * The range test runs before the order test. With from 2, to 5 and size 4 this throws
     * IndexOutOfBoundsException. With from 3, to 1 and size 4 it throws IllegalArgumentException.
     * from equal to to is allowed and means an empty range.
     */
    public static void checkBounds(int i, int i2, int i3) {
        if (i < 0 || i2 > i3) {
            throw new IndexOutOfBoundsException("fromIndex: " + i + ", toIndex: " + i2 + ", size: " + i3);
        }
        if (i > i2) {
            throw new IllegalArgumentException(CrashlyticsLogger.join("fromIndex: ", i, " > toIndex: ", i2));
        }
    }

    public static CachedSettings createRetryPolicy(AppSettings settings) {
        SessionLimits sessionLimits = new SessionLimits(8);
        FeatureFlags featureFlags = new FeatureFlags(true, false, false);
        // The settings object is only touched here, so a null argument throws
        // NullPointerException; none of its values reach the result.
        settings.getClass();
        // The cached settings expire 3,600,000 ms, which is one hour, after the current time. All
        // other fields are the fixed values built above.
        return new CachedSettings(System.currentTimeMillis() + 3600000, sessionLimits, featureFlags, 10.0d, 1.2d, 60);
    }

    /**
     * Linear scan over TilawaMode.values() that returns the first constant whose getKey() equals
     * the argument. An unknown key falls back to NO_REPEAT, so this never returns null.
     */
    public static TilawaMode getModeByValue(int i) {
        Object obj;
        TilawaMode[] tilawaModeArrValues = TilawaMode.values();
        int length = tilawaModeArrValues.length;
        int i2 = 0;
        while (true) {
            if (i2 < length) {
                obj = tilawaModeArrValues[i2];
                if (((TilawaMode) obj).getKey() != i) {
                    i2++;
                } else {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        TilawaMode tilawaMode = (TilawaMode) obj;
        return tilawaMode == null ? TilawaMode.NO_REPEAT : tilawaMode;
    }

    public static MediaType findMediaType(String str) {
        // A null parent throws at once. Otherwise the first MediaType whose getParent() equals the
        // string is returned, or null if none matches.
        Intrinsics.checkNotNullParameter(str, "parent");
        for (MediaType mediaType : MediaType.values()) {
            if (Intrinsics.areEqual(mediaType.getParent(), str)) {
                return mediaType;
            }
        }
        return null;
    }

    @Override
    public final void closeLog() {
    }

    public final Object b(CorruptionException corruptionException) {
        try {
            // Throwing and catching only routes the exception into sneakyThrow. The same
            // CorruptionException leaves this method unchanged and undeclared.
            throw corruptionException;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object handleCorruption(CorruptionException corruptionException, Continuation continuation) {
        // Corruption is never repaired or replaced with a default: the exception always propagates
        // out of handleCorruption.
        return b(corruptionException);
    }

    @Override
    public final List processRegistrar(ComponentRegistrar componentRegistrar) {
        // The output list keeps the registrar's component order and has one entry per input
        // component.
        ArrayList arrayList = new ArrayList();
        for (Component spec : componentRegistrar.getComponents()) {
            String name = spec.getName();
            // Only components with a name get their factory wrapped in a NamedFactory holding that
            // name. Unnamed components are added unchanged.
            if (name != null) {
                NamedFactory factory = new NamedFactory(1, spec, name);
                spec = spec.withFactory(factory);
            }
            arrayList.add(spec);
        }
        return arrayList;
    }

    @Override
    public final String readLog() {
        // Always null: this log store holds no content, and writeLog and closeLog do nothing.
        return null;
    }

    @Override
    public final void writeLog(String str, long j) {
    }

    @Override
    public final CachedSettings parseSettings(AppSettings appSettings, JSONObject jSONObject) {
        // The JSON argument is ignored; the result depends only on the current time and the fixed
        // values in createRetryPolicy.
        return createRetryPolicy(appSettings);
    }

    @Override
    public final Object get() {
        // Each call builds a new PermissionRequester, so callers never share an instance.
        return new PermissionRequester();
    }

    @Override
    public final void logEvent(Bundle bundle) {
        // The bundle is never sent anywhere. A debug line is written only when the
        // FirebaseCrashlytics tag is loggable at level 3.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    /**
     * T is erased at runtime, so the cast never checks anything and any Throwable, checked or not,
     * is thrown without a throws clause. The RuntimeException return type only lets callers write
     * throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
