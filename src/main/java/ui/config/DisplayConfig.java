/*
 * Reads one boolean and three colour attributes from the context's theme, plus the screen density,
 * once at construction. A missing attribute falls back to false or 0.
 */
package ui.config;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class DisplayConfig {
   /**
    * Math.round gives the long 5, so defaultSpacing is 5.
    */
   public static final int defaultSpacing = (int)Math.round(5.1000000000000005);
   public final int attrFirst;
   public final int attrSecond;
   public final int attrThird;
   public final boolean flagEnabled;
   public final float density;

   public DisplayConfig(Context context) {
      boolean enabled = MaterialAttributes.resolveBoolean(context, 2130969019, false);
      int first = MaterialColors.getColor(context, 2130969018, 0);
      int second = MaterialColors.getColor(context, 2130969017, 0);
      int third = MaterialColors.getColor(context, 2130968873, 0);
      float density = context.getResources().getDisplayMetrics().density;
      this.flagEnabled = enabled;
      this.attrFirst = first;
      this.attrSecond = second;
      this.attrThird = third;
      this.density = density;
   }
}
