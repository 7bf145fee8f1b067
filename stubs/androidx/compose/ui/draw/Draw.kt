// Stand-in for Jetpack Compose (androidx.compose.ui.draw): clipping, scaling, shadows, blur and
// drawing modifiers, kept on the modifier; nothing is drawn.
@file:Suppress("unused", "UNUSED_PARAMETER")

package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

fun Modifier.clip(shape: Shape): Modifier = this then g0.r_2.Element("clip", shape)
fun Modifier.scale(scale: Float): Modifier = this then g0.r_2.Element("scale", scale)
fun Modifier.alpha(alpha: Float): Modifier = this then g0.r_2.Element("alpha", alpha)
fun Modifier.blur(radius: Dp): Modifier = this then g0.r_2.Element("blur", radius)
/**
 * Only the elevation is kept; shape, clip and both colours are dropped, whereas Compose's shadow
 * layer uses them all.
 */
fun Modifier.shadow(
    elevation: Dp,
    shape: Shape = androidx.compose.ui.graphics.RectangleShape,
    clip: Boolean = elevation.value > 0f,
    ambientColor: Color = DefaultShadowColor,
    spotColor: Color = DefaultShadowColor
): Modifier = this then g0.r_2.Element("shadow", elevation)
