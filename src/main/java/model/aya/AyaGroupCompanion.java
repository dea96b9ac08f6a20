package model.aya;

public final class AyaGroupCompanion {
   /**
    * Returns the shared serializer instance instead of creating one per call.
    */
   public final kotlinx.serialization.KSerializer serializer() {
      return AyaGroupSerializer.INSTANCE;
   }
}
