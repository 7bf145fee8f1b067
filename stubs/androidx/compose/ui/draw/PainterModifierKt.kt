// Stand-in for Jetpack Compose: Modifier.paint as compiled (PainterModifierKt). Nothing is drawn:
// the modifier keeps the painter as an element.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier

object PainterModifierKt {
    @JvmStatic
    fun paint(modifier: Modifier, painter: Any?, alignment: Any?, contentScale: Any?, alpha: Float, colorFilter: Any?, default: Int): Modifier =
        modifier then g0.r_2.Element("paint", painter)
}
