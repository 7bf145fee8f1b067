// Stand-in for Jetpack Compose: Color(Long) under a short name: the ARGB long is the colour.
package n0

object M_2 {
    /** RectangleShape. */
    @JvmField val a: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape

    @JvmStatic
    fun d(argb: Long): Long = argb
}
