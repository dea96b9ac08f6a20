// Stand-in for the minified name `arrays.ArrayUtils` of the shrunk build: kotlinx-serialization's
// BuiltinSerializersKt.getNullable; nullable(serializer) hands every call on to it.
package arrays;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.b_2;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.HandOnSerializer;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static b_2 nullable(b_2 serializer) {
        KSerializer nullable = BuiltinSerializersKt.getNullable(serializer);
        return new HandOnSerializer(nullable) {
        };
    }
}
