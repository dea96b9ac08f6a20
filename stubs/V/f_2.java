// Stand-in for the minified name `V.f_2` of the shrunk build: a static int of androidx.core that the
// inlined ActivityCompat.requestPermissions reads and does not use; here the platform's SDK level.
package V;

import android.os.Build;

public final class f_2 {
    public static final int b = Build.VERSION.SDK_INT;

    private f_2() {
    }
}
