// Stand-in for the minified name `kotlinx.serialization.internal.Z_2` of the shrunk build:
// kotlinx-serialization's StringSerializer, whose object a is; every call is handed on to it.
package kotlinx.serialization.internal;

import kotlinx.serialization.b_2;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class Z_2 implements b_2<String> {
    public static final Z_2 a = new Z_2();

    private Z_2() {
    }

    @Override
    public void serialize(Encoder encoder, String value) {
        StringSerializer.INSTANCE.serialize(encoder, value);
    }

    @Override
    public String deserialize(Decoder decoder) {
        return StringSerializer.INSTANCE.deserialize(decoder);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return StringSerializer.INSTANCE.getDescriptor();
    }
}
