// Stand-in for Jetpack Compose: the size modifiers (SizeKt) under a short name, sizes in dp as floats.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object c_2 {
    /** Modifier.fillMaxSize(). */
    @JvmField val c: Modifier = Modifier.fillMaxSize()
    /** fillMaxHeight() as a value. */
    @JvmField val b: Modifier = Modifier.fillMaxHeight()

    /** fillMaxWidth(fraction). */
    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** height(height.dp). */
    @JvmStatic fun e(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    /** heightIn(min.dp, max.dp). */
    @JvmStatic fun f(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(Dp(min), Dp(max))

    /** widthIn(min.dp, max.dp), [mask] telling which were left to their default. */
    @JvmStatic fun g(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.widthIn(if (mask and 1 != 0) Dp.Unspecified else Dp(min), if (mask and 2 != 0) Dp.Unspecified else Dp(max))

    /** size(size.dp). */
    @JvmStatic fun k(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    /** The same with whole dp, as some callers give them. */
    @JvmStatic fun e(modifier: Modifier, height: Int): Modifier = e(modifier, height.toFloat())
    @JvmStatic fun g(modifier: Modifier, min: Float, max: Int, mask: Int): Modifier = g(modifier, min, max.toFloat(), mask)
    @JvmStatic fun k(modifier: Modifier, size: Int): Modifier = k(modifier, size.toFloat())
    @JvmStatic fun o(modifier: Modifier, width: Int): Modifier = o(modifier, width.toFloat())

    /** width(width.dp). */
    @JvmStatic fun o(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))
}
