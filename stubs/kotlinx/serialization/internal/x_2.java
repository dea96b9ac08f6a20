// Stand-in for the minified name `kotlinx.serialization.internal.x_2` of the shrunk build:
// kotlinx-serialization's GeneratedSerializer, whose serialize, childSerializers, deserialize and
// getDescriptor were renamed a, b, c and d. Each real member hands on to its short name.
package kotlinx.serialization.internal;

import encoding.ValueDecoder;
import encoding.ValueEncoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.b_2;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.f_2;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public interface x_2 extends GeneratedSerializer, b_2 {
    void a(ValueEncoder encoder, Object value);

    b_2[] b();

    Object c(ValueDecoder decoder);

    f_2 d();

    @Override
    default void serialize(Encoder encoder, Object value) {
        a(new ValueEncoder(encoder), value);
    }

    @Override
    default Object deserialize(Decoder decoder) {
        return c(new ValueDecoder(decoder));
    }

    @Override
    default KSerializer[] childSerializers() {
        return b();
    }

    @Override
    default SerialDescriptor getDescriptor() {
        return d();
    }
}
