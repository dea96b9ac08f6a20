/*
 * Derives a 1-based line from leftTopY: 130 divided by scale 40 truncates to 3, plus 1 gives 4.
 */
package slm.pellemex.presentation.page

internal class AyaDrawLine2(private val draw: AyaDraw) : Function0<Int> {
    override fun invoke(): Int {
        return (draw.leftTopY / draw.scale).toInt() + 1
    }
}
