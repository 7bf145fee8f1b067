// Stand-in for Jetpack Compose: Color(argb) on longs and Path() (AndroidPath, backed by an
// android.graphics.Path) under the names some decompiled callers give them.
package graphics

object PathFactory {
    /** Color(argb) on longs. */
    @JvmStatic
    fun color(argb: Long): Long = n0.M_2.d(argb)

    /** Path(): a new empty path. */
    @JvmStatic
    fun newPath(): AndroidPath = AndroidPath()
}

/** A path whose steps go to the android.graphics.Path it wraps ([androidPath]). */
class AndroidPath {
    @JvmField val androidPath = android.graphics.Path()

    fun moveTo(x: Float, y: Float) = androidPath.moveTo(x, y)

    fun lineTo(x: Float, y: Float) = androidPath.lineTo(x, y)
}
