package slm.pellemex.manager;

import android.util.Log;

import java.util.Map;

import contract.Config;

/**
 * Sends no analytics anywhere: each event goes to the device log.
 */
public final class PellemexConfig implements Config {

    @Override
    public void logEvent(String name, Map<String, String> params) {
        Log.d("PellemexConfig", name + " " + params);
    }
}
