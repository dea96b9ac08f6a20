/*
 * Holds one Canvas, created at class load and shared by every caller.
 */
package util.graphics;

import android.graphics.Canvas;

public abstract class SharedCanvas {
   public static final Canvas canvas = new Canvas();
}
