// Stand-in for Jetpack Compose: Modifier.graphicsLayer as compiled (GraphicsLayerModifierKt), with
// the arguments some decompiled callers give. Nothing is drawn: the modifier keeps the alpha.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object GraphicsLayerModifierKt {
    @JvmStatic
    fun graphicsLayer(
        modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, translationY: Float,
        shape: Any?, clip: Boolean, default: Int
    ): Modifier = modifier then g0.r_2.Element("alpha", alpha)
}
