/*
 * Reads and writes SubjectNode with kotlinx.serialization under short serial names. deserialize
 * gathers each element into a local and sets its bit in a mask, then passes both to SubjectNode's
 * mask constructor, which fills defaults for unset bits. serialize always writes the title and
 * writes any other element only when it differs from its default or the format asks for defaults.
 * Child and related nodes go through this same INSTANCE, so trees nest to any depth.
 */
package slm.pellemex.core.model.search;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class SubjectNodeSerializer implements GeneratedSerializer {
    public static final SubjectNodeSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // The array order must match the descriptor's element order, since the descriptor takes
        // each element's type from it by index.
        KSerializer[] serializers = SubjectNode.serializers;
        // getNullable lets subNodes and relatedNodes be written and read as null.
        KSerializer subNodesSerializer = BuiltinSerializersKt.getNullable(new ArrayListSerializer(INSTANCE));
        KSerializer relatedNodesSerializer = BuiltinSerializersKt.getNullable(new ArrayListSerializer(INSTANCE));
        KSerializer souraListSerializer = serializers[5];
        KSerializer ayaListSerializer = serializers[6];
        return new KSerializer[]{StringSerializer.INSTANCE, subNodesSerializer, relatedNodesSerializer, StringSerializer.INSTANCE, StringSerializer.INSTANCE, souraListSerializer, ayaListSerializer};
    }

    static {
        SubjectNodeSerializer instance = new SubjectNodeSerializer();
        INSTANCE = instance;
        // Seven elements, named as they appear in the encoded form; the flag marks an element
        // optional, so only "t" must be present.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("slm.pellemex.core.model.search.SubjectNode", instance, 7);
        serialDescriptor.addElement("t", false);
        serialDescriptor.addElement("n", true);
        serialDescriptor.addElement("o", true);
        serialDescriptor.addElement("s", true);
        serialDescriptor.addElement("a", true);
        serialDescriptor.addElement("souras", true);
        serialDescriptor.addElement("ayas", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = SubjectNode.serializers;
        String title = null;
        List subNodes = null;
        List relatedNodes = null;
        String souraNumbers = null;
        String ayaNumbers = null;
        List souraList = null;
        List ayaList = null;
        // Bit i is set when element i is read, which lets SubjectNode tell absent elements from
        // ones read.
        int mask = 0;
        boolean reading = true;

        while (reading) {
            // -1 signals that the structure has no more elements; any index outside 0..6 falls to
            // the default branch and throws UnknownFieldException.
            int index = input.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    title = input.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    // The value read so far is passed back as the previous value should the
                    // element occur again.
                    subNodes = (List) input.decodeNullableSerializableElement(serialDescriptor, 1, new ArrayListSerializer(INSTANCE), subNodes);
                    mask |= 2;
                    break;
                case 2:
                    relatedNodes = (List) input.decodeNullableSerializableElement(serialDescriptor, 2, new ArrayListSerializer(INSTANCE), relatedNodes);
                    mask |= 4;
                    break;
                case 3:
                    souraNumbers = input.decodeStringElement(serialDescriptor, 3);
                    mask |= 8;
                    break;
                case 4:
                    ayaNumbers = input.decodeStringElement(serialDescriptor, 4);
                    mask |= 16;
                    break;
                case 5:
                    souraList = (List) input.decodeSerializableElement(serialDescriptor, 5, serializers[5], souraList);
                    mask |= 32;
                    break;
                case 6:
                    ayaList = (List) input.decodeSerializableElement(serialDescriptor, 6, serializers[6], ayaList);
                    mask |= 64;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(serialDescriptor);
        // Example: input holding only "t" and "n" leaves mask 3, so the node gets null
        // relatedNodes, "" for both number strings and empty lists.
        return new SubjectNode(mask, title, subNodes, relatedNodes, souraNumbers, ayaNumbers, souraList, ayaList);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SubjectNode node = (SubjectNode) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(node, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        CompositeEncoder structure = output;
        structure.encodeStringElement(serialDescriptor, 0, node.title);

        // shouldEncodeElementDefault is true when the format is set to write defaults; otherwise a
        // null list is left out.
        if (structure.shouldEncodeElementDefault(serialDescriptor, 1) || node.subNodes != null) {
            structure.encodeNullableSerializableElement(serialDescriptor, 1, new ArrayListSerializer(INSTANCE), node.subNodes);
        }

        if (structure.shouldEncodeElementDefault(serialDescriptor, 2) || node.relatedNodes != null) {
            structure.encodeNullableSerializableElement(serialDescriptor, 2, new ArrayListSerializer(INSTANCE), node.relatedNodes);
        }

        // An empty number string is the default and is omitted unless defaults are written.
        if (structure.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(node.souraNumbers, "")) {
            structure.encodeStringElement(serialDescriptor, 3, node.souraNumbers);
        }

        if (structure.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(node.ayaNumbers, "")) {
            structure.encodeStringElement(serialDescriptor, 4, node.ayaNumbers);
        }

        boolean encodeSouraList = structure.shouldEncodeElementDefault(serialDescriptor, 5);
        KSerializer[] serializers = SubjectNode.serializers;
        // getSouraList splits souraNumbers when its cached list is empty, and splitting even ""
        // gives a one-element list, so this list never equals EmptyList here and souras is always
        // written; ayas below works the same way.
        if (encodeSouraList || !Intrinsics.areEqual(node.getSouraList(), EmptyList.INSTANCE)) {
            structure.encodeSerializableElement(serialDescriptor, 5, serializers[5], node.getSouraList());
        }

        if (structure.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(node.getAyaList(), EmptyList.INSTANCE)) {
            structure.encodeSerializableElement(serialDescriptor, 6, serializers[6], node.getAyaList());
        }

        // Closes the structure opened by beginStructure; every element write must come before it.
        output.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
