// Stand-in for the minified name `arrays.ArrayUtils` of the shrunk build: kotlinx-serialization's
// BuiltinSerializersKt.getNullable; nullable(serializer) hands every call on to it.
package arrays;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.b_2;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static b_2 nullable(b_2 serializer) {
        KSerializer nullable = BuiltinSerializersKt.getNullable(serializer);
        return new b_2() {
            @Override
            public void serialize(Encoder encoder, Object value) {
                nullable.serialize(encoder, value);
            }

            @Override
            public Object deserialize(Decoder decoder) {
                return nullable.deserialize(decoder);
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return nullable.getDescriptor();
            }
        };
    }
}
