// Stand-in for the minified name `I2.b_2` of the shrunk build: kotlin-stdlib's collection builders
// (CollectionsKt); u(x) is mutableListOf(x).
package I2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class b_2 {
    private b_2() {
    }

    public static <T> List<T> u(T element) {
        return CollectionsKt.mutableListOf(element);
    }
}
