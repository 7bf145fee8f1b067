// Stand-in for Compose UI's geometry Rect (float edges) under the name app.branerex.adapters uses.
package app.geometry

class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    fun toAndroidRect(): android.graphics.Rect =
        android.graphics.Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
}
