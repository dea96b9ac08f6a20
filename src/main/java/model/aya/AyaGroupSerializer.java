package model.aya;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.r_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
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
 * Writes and reads AyaGroup as six elements; any missing key gets the same default AyaGroup()
 * uses.
 */
public final class AyaGroupSerializer implements GeneratedSerializer {
   public static final AyaGroupSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      AyaGroupSerializer serializer = new AyaGroupSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor groupDescriptor = new PluginGeneratedSerialDescriptor("slm.pellemex.model.aya.AyatText", serializer, 6);
      // Names and their order fix indices 0..5 used by serialize, childSerializers and deserialize; all three must change together.
      // Each element is optional, which is why deserialize fills defaults.
      groupDescriptor.addElement("n", true);
      groupDescriptor.addElement("page", true);
      groupDescriptor.addElement("s", true);
      groupDescriptor.addElement("souraName", true);
      groupDescriptor.addElement("title", true);
      groupDescriptor.addElement("c", true);
      descriptor = groupDescriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      AyaGroup group = (AyaGroup) value;
      r_2.k(encoder, "encoder");
      r_2.k(group, "value");
      PluginGeneratedSerialDescriptor groupDescriptor = descriptor;
      CompositeEncoder structure = encoder.beginStructure(groupDescriptor);
      AyaGroupCompanion companion = AyaGroup.Companion;
      // Unless defaults are forced, values equal to the defaults are skipped: empty numbers, page
      // 0, soura -1 and null strings. The new empty list exists only for this comparison.
      if (structure.shouldEncodeElementDefault(groupDescriptor, 0) || !r_2.f(group.numbers, (Object)(new ArrayList()))) {
         KSerializer numbersSerializer = AyaGroup.childSerializers[0];
         structure.encodeSerializableElement(groupDescriptor, 0, numbersSerializer, group.numbers);
      }

      if (structure.shouldEncodeElementDefault(groupDescriptor, 1) || group.page != 0) {
         int page = group.page;
         structure.encodeIntElement(groupDescriptor, 1, page);
      }

      if (structure.shouldEncodeElementDefault(groupDescriptor, 2) || group.soura != -1) {
         int soura = group.soura;
         structure.encodeIntElement(groupDescriptor, 2, soura);
      }

      if (structure.shouldEncodeElementDefault(groupDescriptor, 3) || group.souraName != null) {
         structure.encodeNullableSerializableElement(groupDescriptor, 3, StringSerializer.INSTANCE, group.souraName);
      }

      if (structure.shouldEncodeElementDefault(groupDescriptor, 4) || group.title != null) {
         structure.encodeNullableSerializableElement(groupDescriptor, 4, StringSerializer.INSTANCE, group.title);
      }

      if (structure.shouldEncodeElementDefault(groupDescriptor, 5) || group.content != null) {
         structure.encodeNullableSerializableElement(groupDescriptor, 5, StringSerializer.INSTANCE, group.content);
      }

      structure.endStructure(groupDescriptor);
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer numbersSerializer = AyaGroup.childSerializers[0];
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      KSerializer souraNameSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer titleSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer contentSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer intSerializer = IntSerializer.INSTANCE;
      return new KSerializer[]{numbersSerializer, intSerializer, intSerializer, souraNameSerializer, titleSerializer, contentSerializer};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      r_2.k(decoder, "decoder");
      PluginGeneratedSerialDescriptor groupDescriptor = descriptor;
      CompositeDecoder structure = decoder.beginStructure(groupDescriptor);
      KSerializer[] serializers = AyaGroup.childSerializers;
      boolean reading = true;
      List numbers = null;
      String souraName = null;
      String title = null;
      String content = null;
      // Bits: 1 numbers, 2 page, 4 soura, 8 souraName, 16 title, 32 content.
      int readMask = 0;
      int page = 0;
      // An absent soura still ends as -1 through the mask, not this 0.
      int soura = 0;

      // readMask records which elements were present in the input.
      while(reading) {
         int index = structure.decodeElementIndex(groupDescriptor);
         switch (index) {
            // -1 ends the structure; an index outside 0..5 throws UnknownFieldException.
            case -1:
               reading = false;
               break;
            case 0:
               numbers = (List)structure.decodeSerializableElement(groupDescriptor, 0, serializers[0], numbers);
               readMask |= 1;
               break;
            case 1:
               page = structure.decodeIntElement(groupDescriptor, 1);
               readMask |= 2;
               break;
            case 2:
               soura = structure.decodeIntElement(groupDescriptor, 2);
               readMask |= 4;
               break;
            case 3:
               souraName = (String)structure.decodeNullableSerializableElement(groupDescriptor, 3, StringSerializer.INSTANCE, souraName);
               readMask |= 8;
               break;
            case 4:
               title = (String)structure.decodeNullableSerializableElement(groupDescriptor, 4, StringSerializer.INSTANCE, title);
               readMask |= 16;
               break;
            case 5:
               content = (String)structure.decodeNullableSerializableElement(groupDescriptor, 5, StringSerializer.INSTANCE, content);
               readMask |= 32;
               break;
            default:
               throw new UnknownFieldException(index);
         }
      }

      structure.endStructure(groupDescriptor);
      // This constructor sets nothing, so every field must be assigned below or it keeps the Java
      // default.
      AyaGroup group = new AyaGroup(0);
      // Input {"page":3} gives mask 2: empty numbers, page 3, soura -1, null strings.
      if ((readMask & 1) == 0) {
         group.numbers = (List)(new ArrayList());
      } else {
         group.numbers = numbers;
      }

      if ((readMask & 2) == 0) {
         group.page = 0;
      } else {
         group.page = page;
      }

      if ((readMask & 4) == 0) {
         group.soura = -1;
      } else {
         group.soura = soura;
      }

      if ((readMask & 8) == 0) {
         group.souraName = null;
      } else {
         group.souraName = souraName;
      }

      if ((readMask & 16) == 0) {
         group.title = null;
      } else {
         group.title = title;
      }

      if ((readMask & 32) == 0) {
         group.content = null;
      } else {
         group.content = content;
      }

      return group;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
