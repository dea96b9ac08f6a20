/*
 * Gives the aya marker's approximate height, taken as equal to its approximate width.
 */
package slm.pellemex.presentation.page

internal class AyaDrawAyaApproxHeight2(private val draw: AyaDraw) : Function0<Float> {
    override fun invoke(): Float {
        return draw.ayaApproxWidth
    }
}
