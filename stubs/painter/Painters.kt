// Stand-in for Jetpack Compose: Painter and BitmapPainter (androidx.compose.ui.graphics.painter)
// under the names some decompiled callers use. Nothing is drawn: a bitmap painter is its image.
package painter

typealias Painter = androidx.compose.ui.graphics.painter.Painter

class BitmapPainter(@JvmField val image: graphics.ImageBitmap) : androidx.compose.ui.graphics.painter.Painter("bitmap")
