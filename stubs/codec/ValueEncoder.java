// Stand-in for the minified name `codec.ValueEncoder` of the shrunk build: kotlinx-serialization's
// Encoder, as BaseMediaSerializer receives it (b_2 wraps the real one).
package codec;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.encoding.Encoder;

public final class ValueEncoder {
    public final Encoder encoder;

    public ValueEncoder(Encoder encoder) {
        this.encoder = encoder;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void encodeSerializableValue(SerializationStrategy serializer, Object value) {
        encoder.encodeSerializableValue(serializer, value);
    }
}
