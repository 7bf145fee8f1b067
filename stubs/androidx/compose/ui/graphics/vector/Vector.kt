// Stand-in for Jetpack Compose (androidx.compose.ui.graphics.vector): a vector image. Nothing is
// drawn, so an icon is its name; t0.f_2 is the same under its short name.
package androidx.compose.ui.graphics.vector

import androidx.compose.ui.unit.Dp

open class ImageVector(@JvmField val name: String) {
    override fun toString(): String = name

    /** Builds an icon from paths; the paths are kept out, the name is the icon. */
    class Builder(
        private val name: String = "",
        val defaultWidth: Dp,
        val defaultHeight: Dp,
        val viewportWidth: Float,
        val viewportHeight: Float
    ) {
        fun build(): ImageVector = t0.f_2(name)
    }
}
