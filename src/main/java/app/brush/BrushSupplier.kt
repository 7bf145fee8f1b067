package app.brush

class BrushSupplier(
    val brush: Brush,
    val kind: Int,
) : () -> Any {
    // Kind 0 supplies the brush's alpha, any other kind the brush itself.
    override fun invoke(): Any = when (kind) {
        0 -> brush.alpha
        else -> brush
    }
}
