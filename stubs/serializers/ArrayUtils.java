// Stand-in for the minified name `serializers.ArrayUtils` of the shrunk build: kotlinx-serialization's
// BuiltinSerializersKt. listSerializer(element) is ListSerializer(element).
package serializers;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> KSerializer<List<T>> listSerializer(KSerializer<T> element) {
        return BuiltinSerializersKt.ListSerializer(element);
    }
}
