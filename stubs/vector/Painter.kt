// Stand-in for Jetpack Compose: ImageVector (androidx.compose.ui.graphics.vector) under the name
// some decompiled callers give it. Nothing is drawn, so an icon is its name.
package vector

class Painter(name: String) : androidx.compose.ui.graphics.vector.ImageVector(name)
