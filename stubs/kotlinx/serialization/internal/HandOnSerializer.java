// Part of the stand-ins for minified kotlinx-serialization names (C_2, Z_2, d_2, E_2, ArrayUtils): a
// serializer that hands every call on to the real one it wraps.
package kotlinx.serialization.internal;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.b_2;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public abstract class HandOnSerializer<T> implements b_2<T> {
    private final KSerializer<T> real;

    protected HandOnSerializer(KSerializer<T> real) {
        this.real = real;
    }

    @Override
    public void serialize(Encoder encoder, T value) {
        real.serialize(encoder, value);
    }

    @Override
    public T deserialize(Decoder decoder) {
        return real.deserialize(decoder);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return real.getDescriptor();
    }
}
