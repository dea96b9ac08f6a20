// Stand-in for the minified name `codec.ValueDecoder` of the shrunk build: kotlinx-serialization's
// Decoder, as BaseMediaSerializer receives it (b_2 wraps the real one).
package codec;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.encoding.Decoder;

public final class ValueDecoder {
    public final Decoder decoder;

    public ValueDecoder(Decoder decoder) {
        this.decoder = decoder;
    }

    @SuppressWarnings("rawtypes")
    public Object decodeSerializableValue(DeserializationStrategy deserializer) {
        return decoder.decodeSerializableValue(deserializer);
    }
}
