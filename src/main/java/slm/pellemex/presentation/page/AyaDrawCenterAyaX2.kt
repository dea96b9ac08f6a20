/*
 * Finds the marker's horizontal centre: left edge plus half the approximate width.
 */
package slm.pellemex.presentation.page

internal class AyaDrawCenterAyaX2(private val draw: AyaDraw) : Function0<Float> {
    override fun invoke(): Float {
        return draw.leftTopX + (draw.ayaApproxWidth / 2)
    }
}
