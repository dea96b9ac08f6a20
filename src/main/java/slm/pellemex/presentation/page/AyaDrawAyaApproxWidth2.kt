package slm.pellemex.presentation.page

internal class AyaDrawAyaApproxWidth2(private val draw: AyaDraw) : Function0<Float> {
    /**
     * Example: an xOffset of 1000 gives a width of 55.2.
     */
    override fun invoke(): Float {
        // The aya marker spans 5.52 percent of xOffset.
        return (draw.xOffset * 5.52).toFloat() / 100
    }
}
