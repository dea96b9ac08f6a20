// Stand-in for the minified name `N1.b_2` of the shrunk build: a logging helper that R8 merged; G(message,
// tag) is android.util.Log.d(tag, message). (Its "crash reporting is set up" flag `a` is
// logging.CrashlyticsLogger.logger in the app's code.)
package N1;

import android.util.Log;

public final class b_2 {
    private b_2() {
    }

    public static void G(String message, String tag) {
        Log.d(tag, message);
    }
}
