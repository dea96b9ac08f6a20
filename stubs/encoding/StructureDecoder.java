// Stand-in for the minified name `encoding.StructureDecoder` of the shrunk build: kotlinx-serialization's
// CompositeDecoder (decodeElement is decodeSerializableElement, decodeNullableElement is
// decodeNullableSerializableElement).
package encoding;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

/**
 * Hands each call unchanged to the wrapped CompositeDecoder; callers loop decodeElementIndex until
 * it returns CompositeDecoder.DECODE_DONE (-1), then call endStructure.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class StructureDecoder {
    private final CompositeDecoder composite;

    public StructureDecoder(CompositeDecoder composite) {
        this.composite = composite;
    }

    public int decodeElementIndex(SerialDescriptor descriptor) {
        return composite.decodeElementIndex(descriptor);
    }

    public Object decodeElement(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue) {
        return composite.decodeSerializableElement(descriptor, index, deserializer, previousValue);
    }

    public int decodeIntElement(SerialDescriptor descriptor, int index) {
        return composite.decodeIntElement(descriptor, index);
    }

    public Object decodeNullableElement(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue) {
        return composite.decodeNullableSerializableElement(descriptor, index, deserializer, previousValue);
    }

    public void endStructure(SerialDescriptor descriptor) {
        composite.endStructure(descriptor);
    }
}
