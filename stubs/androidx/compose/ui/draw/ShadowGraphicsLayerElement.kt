// Stand-in for Jetpack Compose (androidx.compose.ui.draw): the modifier element Modifier.shadow
// makes, kept on the modifier; nothing is drawn.
package androidx.compose.ui.draw

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class ShadowGraphicsLayerElement(
    val elevation: Dp,
    val shape: Shape,
    val clip: Boolean,
    val ambientColor: Color,
    val spotColor: Color,
) : g0.r_2.Element("shadow", elevation)
