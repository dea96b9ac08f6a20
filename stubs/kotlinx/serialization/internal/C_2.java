// Stand-in for the minified name `kotlinx.serialization.internal.C_2` of the shrunk build:
// kotlinx-serialization's IntSerializer, whose object a is; every call is handed on to it.
package kotlinx.serialization.internal;

import kotlinx.serialization.b_2;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class C_2 implements b_2<Integer> {
    public static final C_2 a = new C_2();

    private C_2() {
    }

    @Override
    public void serialize(Encoder encoder, Integer value) {
        IntSerializer.INSTANCE.serialize(encoder, value);
    }

    @Override
    public Integer deserialize(Decoder decoder) {
        return IntSerializer.INSTANCE.deserialize(decoder);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return IntSerializer.INSTANCE.getDescriptor();
    }
}
