// Stand-in for the minified name `kotlinx.serialization.internal.d_2` of the shrunk build:
// kotlinx-serialization's ArrayListSerializer of an element serializer; every call is handed on to it.
package kotlinx.serialization.internal;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.b_2;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class d_2 implements b_2<List> {
    private final KSerializer list;

    public d_2(KSerializer element) {
        this.list = new ArrayListSerializer(element);
    }

    @Override
    public void serialize(Encoder encoder, List value) {
        list.serialize(encoder, value);
    }

    @Override
    public List deserialize(Decoder decoder) {
        return (List) list.deserialize(decoder);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return list.getDescriptor();
    }
}
