/*
 * Converts AyaGroup to and from six serial elements, with indices 0 to 5 standing for numbers,
 * page, soura, souraName, title and content. Encoding writes a field only when encodeDefaults is
 * on or the field differs from its default: an empty list, 0, -1 or null. Decoding gathers
 * whatever elements arrive in any order and records each one in a bitmask. It then builds the
 * group with the marker constructor and fills every missing field with that same default. Because
 * the two directions use the same defaults, an omitted field reads back unchanged.
 */
package model.aya;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.b_2;
import kotlinx.serialization.descriptors.f_2;
import kotlinx.serialization.internal.C_2;
import kotlinx.serialization.internal.O_2;
import kotlinx.serialization.internal.Z_2;
import kotlinx.serialization.internal.x_2;

import arrays.ArrayUtils;

import encoders.BaseEncoder;

import encoding.StructureDecoder;
import encoding.StructureEncoder;
import encoding.ValueDecoder;
import encoding.ValueEncoder;

public final class AyaGroupSerializer implements x_2 {
   public static final AyaGroupSerializer INSTANCE;
   public static final O_2 descriptor;

   static {
      AyaGroupSerializer serializer = new AyaGroupSerializer();
      INSTANCE = serializer;
      // The name at position i lines up with element index i in a and c. So n is numbers, s is
      // soura and c is content.
      O_2 groupDescriptor = new O_2("slm.pellemex.model.aya.AyatText", (x_2)serializer, 6);
      groupDescriptor.m("n", true);
      groupDescriptor.m("page", true);
      groupDescriptor.m("s", true);
      groupDescriptor.m("souraName", true);
      groupDescriptor.m("title", true);
      groupDescriptor.m("c", true);
      descriptor = groupDescriptor;
   }

   @Override
   public final void a(ValueEncoder encoder, Object value) {
      AyaGroup group = (AyaGroup) value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(group, "value");
      O_2 groupDescriptor = descriptor;
      StructureEncoder structure = encoder.beginStructure(groupDescriptor);
      AyaGroupCompanion companion = AyaGroup.Companion;
      // Any empty list equals the fresh ArrayList under List equality. An empty numbers list is
      // therefore left out unless encodeDefaults is true.
      if (structure.encodeDefaults(groupDescriptor) || !Intrinsics.areEqual(group.numbers, (Object)(new ArrayList()))) {
         b_2 numbersSerializer = AyaGroup.childSerializers[0];
         ((BaseEncoder)structure).encodeElement(groupDescriptor, 0, numbersSerializer, group.numbers);
      }

      if (structure.encodeDefaults(groupDescriptor) || group.page != 0) {
         int page = group.page;
         ((BaseEncoder)structure).encodeIntElement(1, page, groupDescriptor);
      }

      // Here the default is -1, not 0. For example, page 0 with soura 5 writes only element 2,
      // with the value 5.
      if (structure.encodeDefaults(groupDescriptor) || group.soura != -1) {
         int soura = group.soura;
         ((BaseEncoder)structure).encodeIntElement(2, soura, groupDescriptor);
      }

      if (structure.encodeDefaults(groupDescriptor) || group.souraName != null) {
         structure.encodeNullableElement(groupDescriptor, 3, Z_2.a, group.souraName);
      }

      if (structure.encodeDefaults(groupDescriptor) || group.title != null) {
         structure.encodeNullableElement(groupDescriptor, 4, Z_2.a, group.title);
      }

      if (structure.encodeDefaults(groupDescriptor) || group.content != null) {
         structure.encodeNullableElement(groupDescriptor, 5, Z_2.a, group.content);
      }

      structure.endStructure(groupDescriptor);
   }

   @Override
   public final b_2[] b() {
      // The serializers come back in element-index order. The three strings are wrapped as
      // nullable, and page and soura share one serializer.
      b_2 numbersSerializer = AyaGroup.childSerializers[0];
      Z_2 stringSerializer = Z_2.a;
      b_2 souraNameSerializer = ArrayUtils.nullable((b_2)stringSerializer);
      b_2 titleSerializer = ArrayUtils.nullable((b_2)stringSerializer);
      b_2 contentSerializer = ArrayUtils.nullable((b_2)stringSerializer);
      b_2 intSerializer = C_2.a;
      return new b_2[]{numbersSerializer, intSerializer, intSerializer, souraNameSerializer, titleSerializer, contentSerializer};
   }

   @Override
   public final Object c(ValueDecoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      O_2 groupDescriptor = descriptor;
      StructureDecoder structure = decoder.beginStructure(groupDescriptor);
      b_2[] serializers = AyaGroup.childSerializers;
      boolean reading = true;
      List numbers = null;
      String souraName = null;
      String title = null;
      String content = null;
      // Bit i of readMask stands for element i, so the bits are 1, 2, 4, 8, 16 and 32.
      int readMask = 0;
      int page = 0;
      int soura = 0;

      // readMask records which elements were present in the input.
      while(reading) {
         int index = structure.decodeElementIndex(groupDescriptor);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               // If an index arrives twice, the local holds what the later decode returns, and the
               // bit is simply set again.
               numbers = (List)structure.decodeElement(groupDescriptor, 0, serializers[0], numbers);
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
               souraName = (String)structure.decodeNullableElement(groupDescriptor, 3, Z_2.a, souraName);
               readMask |= 8;
               break;
            case 4:
               title = (String)structure.decodeNullableElement(groupDescriptor, 4, Z_2.a, title);
               readMask |= 16;
               break;
            case 5:
               content = (String)structure.decodeNullableElement(groupDescriptor, 5, Z_2.a, content);
               readMask |= 32;
               break;
            default:
               // Any index outside -1..5 stops decoding with UnknownFieldException.
               throw new UnknownFieldException(index);
         }
      }

      structure.endStructure(groupDescriptor);
      // The marker constructor leaves the fields unset, so every field is assigned below.
      AyaGroup group = new AyaGroup(0);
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

      // The local soura starts at 0, so the mask is what restores the -1 default. For example,
      // input holding only s=2 and c="x" gives readMask 36: soura 2 and content "x", an empty
      // numbers list, page 0, and null souraName and title.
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
   public final f_2 d() {
      return descriptor;
   }
}
