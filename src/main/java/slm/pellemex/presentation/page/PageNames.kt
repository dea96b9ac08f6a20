package slm.pellemex.presentation.page

/**
 * A line span of a highlight; QuranPageView builds them as LineRect.
 */
typealias LineRect = LineDraw

/**
 * What a page view talks to; QuranPageView names it PageListener.
 */
typealias PageListener = PageDrawable
