/*
 * Converts percentLeftTopX into a position along xOffset: 25 percent of 800 gives 200.
 */
package slm.pellemex.presentation.page

internal class AyaDrawLeftTopX2(private val draw: AyaDraw) : Function0<Float> {
    override fun invoke(): Float {
        return ((draw.percentLeftTopX * draw.xOffset) / 100f)
    }
}
