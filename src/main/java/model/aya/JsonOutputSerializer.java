/*
 * Writes and reads one JsonOutput through kotlinx.serialization: the static block builds the
 * single INSTANCE and its three-element descriptor, serialize writes only elements that differ
 * from their defaults, and deserialize reads elements by index, in any order, until the decoder
 * reports the end. Element 1 always uses JsonOutput.serializers[1], and element 2 uses the
 * nullable string serializer in every method.
 */
package model.aya;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.b_2;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Writes and reads JsonOutput (one book page) as three elements: "n" the page number, "a" its aya
 * groups and "t" its text. Every key is optional; a missing one gives 0, no groups or null.
 */
public final class JsonOutputSerializer implements GeneratedSerializer, b_2 {
   public static final JsonOutputSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      JsonOutputSerializer serializer = new JsonOutputSerializer();
      INSTANCE = serializer;
      // The element count passed here must equal the number of addElement calls below.
      PluginGeneratedSerialDescriptor pageDescriptor = new PluginGeneratedSerialDescriptor("slm.pellemex.model.aya.JsonOutput", serializer, 3);
      // The order fixes indices 0..2, which match JsonOutput.serializers.
      pageDescriptor.addElement("n", true);
      pageDescriptor.addElement("a", true);
      pageDescriptor.addElement("t", true);
      descriptor = pageDescriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      JsonOutput page = (JsonOutput) value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(page, "value");
      PluginGeneratedSerialDescriptor pageDescriptor = descriptor;
      CompositeEncoder structure = encoder.beginStructure(pageDescriptor);
      // Values equal to the defaults are skipped unless defaults are forced.
      if (structure.shouldEncodeElementDefault(pageDescriptor, 0) || page.number != 0) {
         structure.encodeIntElement(pageDescriptor, 0, page.number);
      }
      // A null list and an empty list both count as the default, so a page with no groups writes
      // no "a" key. When defaults are forced, a null list is written as an empty one.
      if (structure.shouldEncodeElementDefault(pageDescriptor, 1) || (page.ayaGroups != null && !page.ayaGroups.isEmpty())) {
         structure.encodeSerializableElement(pageDescriptor, 1, JsonOutput.serializers[1], page.ayaGroups == null ? new ArrayList() : page.ayaGroups);
      }
      // The default for text is null, so any non-null text, even an empty string, is written.
      if (structure.shouldEncodeElementDefault(pageDescriptor, 2) || page.text != null) {
         structure.encodeNullableSerializableElement(pageDescriptor, 2, StringSerializer.INSTANCE, page.text);
      }
      structure.endStructure(pageDescriptor);
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Returned in element-index order; text's serializer is wrapped as nullable to match how
      // serialize and deserialize handle element 2.
      return new KSerializer[]{IntSerializer.INSTANCE, JsonOutput.serializers[1], BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor pageDescriptor = descriptor;
      CompositeDecoder structure = decoder.beginStructure(pageDescriptor);
      int number = 0;
      List ayaGroups = null;
      String text = null;
      boolean reading = true;
      // decodeElementIndex gives -1 once no elements remain, which ends the loop. Any index
      // outside 0..2 throws UnknownFieldException.
      while (reading) {
         int index = structure.decodeElementIndex(pageDescriptor);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               number = structure.decodeIntElement(pageDescriptor, 0);
               break;
            case 1:
               // The value read so far is passed as the old value, so a repeated "a" key decodes
               // with the earlier list in hand.
               ayaGroups = (List) structure.decodeSerializableElement(pageDescriptor, 1, JsonOutput.serializers[1], ayaGroups);
               break;
            case 2:
               text = (String) structure.decodeNullableSerializableElement(pageDescriptor, 2, StringSerializer.INSTANCE, text);
               break;
            default:
               throw new UnknownFieldException(index);
         }
      }
      structure.endStructure(pageDescriptor);
      JsonOutput page = new JsonOutput();
      page.number = number;
      // A null list is replaced, so a decoded page never has null ayaGroups. For example, input
      // with only "n" set to 5 gives number 5, an empty list and null text.
      page.ayaGroups = ayaGroups == null ? new ArrayList<>() : ayaGroups;
      page.text = text;
      return page;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
