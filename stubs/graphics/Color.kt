// Stand-in for Jetpack Compose: Color (androidx.compose.ui.graphics.Color) as some decompiled
// callers hold it: a boxed ARGB long (value), and copy(alpha) as withAlpha on longs.
package graphics

class Color(@JvmField val value: Long) {
    companion object {
        @JvmStatic
        fun withAlpha(alpha: Float, color: Long): Long = n0.v_2.b(alpha, color)

        /** Color(argb) on longs. */
        @JvmStatic
        fun fromArgb(argb: Long): Long = n0.M_2.d(argb)

        @JvmStatic
        val rectangleShape: androidx.compose.ui.graphics.Shape get() = androidx.compose.ui.graphics.RectangleShape
    }
}

/** ColorFilter: nothing is drawn, so a filter is only kept. */
class ColorFilter

typealias ImageBitmap = androidx.compose.ui.graphics.ImageBitmap
