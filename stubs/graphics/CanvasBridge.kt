// Stand-in for Jetpack Compose: Canvas.nativeCanvas (androidx.compose.ui.graphics) under the name
// some decompiled callers give it: the android.graphics.Canvas a Compose canvas draws on.
package graphics

object CanvasBridge {
    @JvmStatic
    fun nativeCanvas(canvas: androidx.compose.ui.graphics.Canvas): android.graphics.Canvas = canvas.nativeCanvas
}
