// Stand-in for Jetpack Compose: colours of androidx.compose.ui.graphics.Color's companion under the
// names some decompiled callers give them, as ARGB values. Callers add the ones they read.
package graphics

import androidx.compose.ui.graphics.Color

object ColorPalette {
    /** The fill of an icon's paths (Color.Black). */
    @JvmField val pathFill: Long = Color.Black.value
    @JvmField val defaultFill: Long = Color.Black.value
    /** A text's own colour unset (Color.Unspecified): the theme's content colour. */
    @JvmField val defaultText: Long = Color.Unspecified.value
    /** The tint of an icon on a dark screen (Color.White). */
    @JvmField val iconTint: Long = Color.White.value
    /** No colour (Color.Unspecified): the style is a brush. */
    @JvmField val NONE: Long = Color.Unspecified.value
    @JvmField val white: Long = Color.White.value
    @JvmField val black: Long = Color.Black.value
    @JvmField val transparent: Long = Color.Transparent.value
    /** The content of a filled button (Color.White). */
    @JvmField val buttonContentColor: Long = Color.White.value

    /** color.copy(alpha) on longs. */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = n0.v_2.b(alpha, color)
}
