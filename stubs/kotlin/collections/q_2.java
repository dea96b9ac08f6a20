// Stand-in for the minified name `kotlin.collections.q_2` of the shrunk build: kotlin-stdlib's MapsKt;
// I(pairs) is mapOf(pairs).
package kotlin.collections;

import java.util.Map;

import kotlin.Pair;

public final class q_2 {
    private q_2() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> I(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
