/*
 * Converts percentLeftTopY into a position along yOffset: 10 percent of 1200 gives 120.
 */
package slm.pellemex.presentation.page

internal class AyaDrawLeftTopY2(private val draw: AyaDraw) : Function0<Float> {
    override fun invoke(): Float {
        return ((draw.percentLeftTopY * draw.yOffset) / 100f)
    }
}
