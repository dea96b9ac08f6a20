package contract;

import android.util.Log;

import java.util.Map;

/**
 * The app's analytics event sink (PellemexConfig). It sends nothing anywhere: each event goes to
 * the device log.
 */
public interface Config extends events.AppConfig {
    default void logEvent(String name, Map<String, String> params) {
        Log.d("Config", name + " " + params);
    }

    default void trackEvent(String name, Map<String, String> params) {
        logEvent(name, params);
    }

    /**
     * The same event sink under the name the storage lookup uses.
     */
    default void log(String name, Map<String, String> params) {
        logEvent(name, params);
    }
}
