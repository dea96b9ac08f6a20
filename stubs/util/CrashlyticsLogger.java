// Stand-in for the minified name `util.CrashlyticsLogger` of the shrunk build: kotlin-stdlib's
// Intrinsics.stringPlus, as concat(a, b).
package util;

import kotlin.jvm.internal.Intrinsics;

public final class CrashlyticsLogger {
    private CrashlyticsLogger() {
    }

    public static String concat(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }
}
