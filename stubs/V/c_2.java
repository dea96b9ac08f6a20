// Stand-in for the minified name `V.c_2` of the shrunk build: androidx.core's ActivityCompat.Api23Impl,
// whose b(activity, permissions, requestCode) asks the activity for the permissions.
package V;

import android.app.Activity;

public final class c_2 {
    private c_2() {
    }

    public static void b(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
