/*
 * Adds number and globalNumber to AyaGroup. The int constructor skips AyaGroup's defaults, while
 * the no-arg one keeps an empty numbers list and soura -1.
 */
package model.aya;

public class AyaText extends AyaGroup {
   public int globalNumber;
   public int number;

   public AyaText() {
   }

   public AyaText(int marker) {
      super(0);
   }

   @Override
   public final String toString() {
      int soura = this.soura;
      int page = this.page;
      String content = this.content;
      return "AyaText{number=" + this.number + ", globalNb=" + this.globalNumber + ", soura=" + soura + ", page=" + page + ", content=" + content + "}";
   }
}
