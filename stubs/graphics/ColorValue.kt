// Stand-in for Jetpack Compose: the shader brush a text is painted with (androidx.compose.ui.graphics
// Brush) under the name some decompiled callers give it.
package graphics

typealias ColorValue = androidx.compose.ui.graphics.Brush
