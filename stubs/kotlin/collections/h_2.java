// Stand-in for the minified name `kotlin.collections.h_2` of the shrunk build: kotlin-stdlib's
// `kotlin.collections.ArraysKt`. Each member hands on to the real one.
package kotlin.collections;

import java.util.List;

public final class h_2 {
    private h_2() {
    }

    /** ArraysKt.contains */
    public static <T> boolean N(T[] array, T element) {
        return ArraysKt.contains(array, element);
    }

    /** ArraysKt.filterNotNull (its callers drop the result) */
    public static <T> List<T> Q(T[] array) {
        return ArraysKt.filterNotNull(array);
    }

    /** ArraysKt.asList */
    public static <T> List<T> R(T[] array) {
        return ArraysKt.asList(array);
    }
}
