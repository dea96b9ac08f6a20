/*
 * Abstract TextAppearanceFontCallback adding no members; subclasses supply the font callbacks.
 */
package app.ui.carousel;

import com.google.android.material.resources.TextAppearanceFontCallback;

public abstract class CarouselTypeface extends TextAppearanceFontCallback {
}
