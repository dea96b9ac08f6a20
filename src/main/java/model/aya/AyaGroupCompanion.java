/*
 * Hands out the single shared AyaGroupSerializer instance for AyaGroup.
 */
package model.aya;

public final class AyaGroupCompanion {
   public final kotlinx.serialization.b_2 serializer() {
      return AyaGroupSerializer.INSTANCE;
   }
}
