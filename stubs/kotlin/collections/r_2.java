// Stand-in for the minified name `kotlin.collections.r_2` of the shrunk build: R8 merged kotlin-stdlib's
// `kotlin.jvm.internal.Intrinsics` checks and kotlinx-coroutines' `launch` under it. Each member hands on
// to the real one.
package kotlin.collections;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class r_2 {
    private r_2() {
    }

    /** Intrinsics.checkNotNullParameter */
    public static void k(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.checkNotNullExpressionValue */
    public static void j(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNull */
    public static void h(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.areEqual */
    public static boolean f(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException */
    public static void c0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * BuildersKt.launch$default: bit 1 of mask drops the context, bit 2 the start. This class names
     * only kotlin-stdlib types: the coroutine library is looked up beside the block's class, so a
     * host that loads the app's classes apart (Robolectric) uses the app's own copy.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <J> J K(Object scope, Object context, Object start, Function2 block, int mask) {
        try {
            ClassLoader loader = block.getClass().getClassLoader();
            Class<?> scopeType = Class.forName("kotlinx.coroutines.CoroutineScope", false, loader);
            Class<? extends Enum> startType = (Class) Class.forName("kotlinx.coroutines.CoroutineStart", true, loader);
            Object ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
            Object st = (mask & 2) != 0 || start == null ? Enum.valueOf(startType, "DEFAULT") : start;
            Method launch = Class.forName("kotlinx.coroutines.BuildersKt", true, loader)
                    .getMethod("launch", scopeType, CoroutineContext.class, startType, Function2.class);
            return (J) launch.invoke(null, scope, ctx, st, block);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
