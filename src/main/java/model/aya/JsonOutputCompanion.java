package model.aya;

public final class JsonOutputCompanion {
   /**
    * Returns the shared serializer instance instead of creating one per call.
    */
   public final kotlinx.serialization.KSerializer serializer() {
      return JsonOutputSerializer.INSTANCE;
   }
}
