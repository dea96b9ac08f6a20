/*
 * Reports connectivity from ConnectivityManager's active network. A missing manager and no active
 * network both count as offline.
 */
package android.landoulsi.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state helper.
 */
public final class LNetworkUtil {
    private LNetworkUtil() {
    }

    /** True while the active network is connected. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // A network that exists but is still connecting counts as unavailable.
        return info != null && info.isConnected();
    }

    /**
     * Another name for isNetworkAvailable.
     */
    public static boolean a(Context context) {
        return isNetworkAvailable(context);
    }
}
