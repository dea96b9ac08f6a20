/*
 * Holds a number, a text and a list of AyaGroup values. Identity rests on number alone: equals and
 * hashCode both use only that field, so two outputs with the same number but different groups are
 * equal.
 */
package model.aya;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.b_2;
import kotlinx.serialization.internal.d_2;

public final class JsonOutput {
   public static final JsonOutputCompanion Companion = new JsonOutputCompanion();
   public static final b_2[] serializers;
   public List<AyaGroup> ayaGroups;
   public int number;
   public String text;

   static {
      // Slot 1 pairs ayaGroups with a wrapper around AyaGroupSerializer. Slots 0 and 2 are null.
      b_2[] serializerArray = new b_2[]{null, new d_2(AyaGroupSerializer.INSTANCE), null};
      serializers = serializerArray;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof JsonOutput)) {
         return false;
      } else {
         boolean same;
         // text and ayaGroups play no part, which keeps equals consistent with hashCode.
         if (this.number == ((JsonOutput)other).number) {
            same = true;
         } else {
            same = false;
         }

         return same;
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.number);
   }

   @Override
   public final String toString() {
      // ayaGroups must be non-null here, and so must each group's numbers.
      Iterator iterator = this.ayaGroups.iterator();

      // Sums the aya numbers of all groups.
      int total;
      for(total = 0; iterator.hasNext(); total += ((AyaGroup)iterator.next()).numbers.size()) {
      }

      // Flattens the numbers of every group in list order. For example, groups [1, 2] and [3] give
      // totalAyat=3 and ayatNb=[1, 2, 3].
      List numbers = (List)(new ArrayList());
      iterator = this.ayaGroups.iterator();

      while(iterator.hasNext()) {
         numbers.addAll(((AyaGroup)iterator.next()).numbers);
      }

      return "JsonOutput{number=" + this.number + ", totalAyat=" + total + ", ayatNb=" + numbers + ", ayaList=" + this.ayaGroups + "}";
   }

   /** Lets Kotlin callers write JsonOutput.serializer(). */
   @SuppressWarnings("unchecked")
   public static kotlinx.serialization.KSerializer<JsonOutput> serializer() {
      // The companion returns JsonOutputSerializer.INSTANCE, which is cast to the typed
      // KSerializer here.
      return (kotlinx.serialization.KSerializer<JsonOutput>) Companion.serializer();
   }
}
