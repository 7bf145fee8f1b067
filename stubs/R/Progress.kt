// Stand-in for Jetpack Compose material3 as compiled: CircularProgressIndicator (R.Q1_2) and Surface
// (R.D2_2, drawn as a small bar) under the names some decompiled callers use.
package R

import androidx.compose.runtime.Composer

object CircularSpinner {
    /**
     * Takes strokeWidth as any Number and turns it into a Float, where material3's
     * CircularProgressIndicator takes it as a Dp.
     */
    @JvmStatic
    fun draw(modifier: g0.r_2?, color: Long, strokeWidth: Number, trackColor: Long, strokeCap: Int, composer: Composer?, changed: Int, default: Int) =
        Q1_2.a(modifier, color, strokeWidth.toFloat(), trackColor, strokeCap, composer, changed, default)

    @JvmStatic
    fun show(modifier: g0.r_2?, color: Long, strokeWidth: Number, trackColor: Long, strokeCap: Int, composer: Composer?, changed: Int, default: Int) =
        draw(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, default)
}

object LinearProgressBar {
    @JvmStatic
    fun draw(
        modifier: g0.r_2?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: Any?, content: Any?, composer: Composer?, changed: Int, default: Int
    ) = D2_2.a(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, default)

    @JvmStatic
    fun show(
        modifier: g0.r_2?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: Any?, content: Any?, composer: Composer?, changed: Int, default: Int
    ) = draw(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, default)
}
