// Stand-in for the minified name `kotlin.a_2` of the shrunk build: kotlin-stdlib's LazyKt.
// b(initializer) is lazy(initializer), c(mode, initializer) is lazy(mode, initializer).
package kotlin;

import kotlin.jvm.functions.Function0;

public final class a_2 {
    private a_2() {
    }

    public static <T> Lazy<T> b(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> Lazy<T> c(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }
}
