// Stand-in for the minified name `util.ArrayUtils` of the shrunk build: kotlin-stdlib's
// CollectionsKt.listOf(vararg elements).
package util;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    @SafeVarargs
    public static <T> List<T> asList(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
