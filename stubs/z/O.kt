// Stand-in for Jetpack Compose: the plain PaddingValues (start, top, end, bottom in dp) under its short name.
package z

import androidx.compose.ui.unit.Dp

class O(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float) : N {
    override fun calculateTopPadding(): Dp = Dp(top)
    override fun calculateBottomPadding(): Dp = Dp(bottom)
    override fun toString(): String = "PaddingValues($start, $top, $end, $bottom)"
}
