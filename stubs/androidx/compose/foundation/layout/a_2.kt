// Stand-in for Jetpack Compose: the padding modifiers (PaddingKt) under a short name, in dp as floats.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object a_2 {
    /** padding(paddingValues). */
    @JvmStatic fun i(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** padding(all.dp). */
    @JvmStatic fun j(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    /** padding(horizontal.dp, vertical.dp). */
    @JvmStatic fun k(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(Dp(horizontal), Dp(vertical))

    /** The same with whole dp, as some callers give them. */
    @JvmStatic fun j(modifier: Modifier, all: Int): Modifier = j(modifier, all.toFloat())
    @JvmStatic fun k(modifier: Modifier, horizontal: Int, vertical: Int): Modifier = k(modifier, horizontal.toFloat(), vertical.toFloat())

    /** padding(horizontal, vertical) where [mask] marks the ones left at 0. */
    @JvmStatic fun l(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(Dp(if (mask and 1 != 0) 0f else horizontal), Dp(if (mask and 2 != 0) 0f else vertical))

    /** PaddingValues(horizontal, vertical) where [mask] marks the ones left at 0. */
    @JvmStatic fun a(horizontal: Float, vertical: Float, mask: Int): PaddingValues =
        PaddingValues(Dp(if (mask and 1 != 0) 0f else horizontal), Dp(if (mask and 2 != 0) 0f else vertical))

    /** padding(start, top, end, bottom) where [mask] marks the ones left at 0. */
    @JvmStatic fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            Dp(if (mask and 1 != 0) 0f else start), Dp(if (mask and 2 != 0) 0f else top),
            Dp(if (mask and 4 != 0) 0f else end), Dp(if (mask and 8 != 0) 0f else bottom)
        )
}
