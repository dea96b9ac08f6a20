// Stand-in for the minified name `encoding.StructureEncoder` of the shrunk build: kotlinx-serialization's
// CompositeEncoder. encodeDefaults(descriptor) is shouldEncodeElementDefault (asked for element 0: the
// formats here answer alike for every element), encodeNullableElement is
// encodeNullableSerializableElement.
package encoding;

import encoders.BaseEncoder;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class StructureEncoder extends BaseEncoder {
    public StructureEncoder(CompositeEncoder composite) {
        super(composite);
    }

    public boolean encodeDefaults(SerialDescriptor descriptor) {
        return composite.shouldEncodeElementDefault(descriptor, 0);
    }

    public void encodeNullableElement(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        composite.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    public void endStructure(SerialDescriptor descriptor) {
        composite.endStructure(descriptor);
    }
}
