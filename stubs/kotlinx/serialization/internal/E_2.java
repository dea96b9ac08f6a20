// Stand-in for the minified name `kotlinx.serialization.internal.E_2` of the shrunk build:
// kotlinx-serialization's map serializer of a key and a value serializer; every call is handed on
// to it.
package kotlinx.serialization.internal;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.b_2;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class E_2 implements b_2<Map> {
    private final KSerializer map;

    public E_2(KSerializer key, KSerializer value) {
        this.map = BuiltinSerializersKt.MapSerializer(key, value);
    }

    @Override
    public void serialize(Encoder encoder, Map value) {
        map.serialize(encoder, value);
    }

    @Override
    public Map deserialize(Decoder decoder) {
        return (Map) map.deserialize(decoder);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return map.getDescriptor();
    }
}
