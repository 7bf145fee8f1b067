// Stand-in for Jetpack Compose (androidx.compose.ui.graphics.painter): an image by its name.
package androidx.compose.ui.graphics.painter

open class Painter(val name: String) {
    override fun toString(): String = name
}
