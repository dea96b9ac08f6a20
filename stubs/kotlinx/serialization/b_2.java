// Stand-in for the minified name `kotlinx.serialization.b_2` of the shrunk build: kotlinx-serialization's
// KSerializer, whose serialize, deserialize and getDescriptor were also renamed a, c and d. Each name
// hands on to the other, so a serializer implements either the real members or the short ones.
package kotlinx.serialization;

import codec.ValueDecoder;
import codec.ValueEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.f_2;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public interface b_2<T> extends KSerializer<T> {
    default void a(ValueEncoder encoder, T value) {
        serialize(encoder.encoder, value);
    }

    default T c(ValueDecoder decoder) {
        return deserialize(decoder.decoder);
    }

    default f_2 d() {
        return (f_2) getDescriptor();
    }

    @Override
    default void serialize(Encoder encoder, T value) {
        a(new ValueEncoder(encoder), value);
    }

    @Override
    default T deserialize(Decoder decoder) {
        return c(new ValueDecoder(decoder));
    }

    @Override
    default SerialDescriptor getDescriptor() {
        return d();
    }
}
