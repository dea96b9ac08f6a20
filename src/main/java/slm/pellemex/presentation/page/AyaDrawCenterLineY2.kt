package slm.pellemex.presentation.page

internal class AyaDrawCenterLineY2(private val draw: AyaDraw) : Function0<Float> {
    override fun invoke(): Float {
        return (draw.line * draw.scale) - (draw.scale / 2)
    }
}
