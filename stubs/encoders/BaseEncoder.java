// Stand-in for the minified name `encoders.BaseEncoder` of the shrunk build: kotlinx-serialization's
// CompositeEncoder element writes (encodeElement is encodeSerializableElement; encodeIntElement takes
// the index first).
package encoders;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

@SuppressWarnings({"rawtypes", "unchecked"})
public class BaseEncoder {
    protected final CompositeEncoder composite;

    public BaseEncoder(CompositeEncoder composite) {
        this.composite = composite;
    }

    public final void encodeElement(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        composite.encodeSerializableElement(descriptor, index, serializer, value);
    }

    public final void encodeIntElement(int index, int value, SerialDescriptor descriptor) {
        composite.encodeIntElement(descriptor, index, value);
    }
}
