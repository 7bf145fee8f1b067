// Stand-in for Jetpack Compose: Brush's statics under a short name (colours as ARGB longs).
package l4

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object z_2 {
    /** A horizontal gradient through [colors]. */
    @JvmStatic
    fun b(colors: List<*>): Brush = Brush.horizontalGradient(colors.map { Color(it as Long) })
}
