// Stand-in for Jetpack Compose: Color's statics under its short name, colours as ARGB longs.
package n0

import androidx.compose.ui.graphics.Color

object v_2 {
    /** Black. */
    @JvmField val b: Long = 0xFF000000

    /** White. */
    @JvmField val d: Long = 0xFFFFFFFF

    /** [color] with [alpha] (Color.copy(alpha)). */
    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color).copy(alpha = alpha).value

    /** A Color boxed from its value, as lists of colours hold it (a colour is its ARGB long here). */
    operator fun invoke(value: Long): Long = value
}
