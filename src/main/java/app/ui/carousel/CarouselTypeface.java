package app.ui.carousel;

import support.ArrayUtils;

/**
 * Adds nothing to ArrayUtils; it only gives its members this type name.
 */
public final class CarouselTypeface extends ArrayUtils {
}
