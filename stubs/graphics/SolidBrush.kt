// Stand-in for Jetpack Compose: SolidColor (androidx.compose.ui.graphics) under the name some
// decompiled callers give it; the colour as its ARGB value. Nothing is drawn.
package graphics

class SolidBrush(@JvmField val color: Long)
