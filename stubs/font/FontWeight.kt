// Stand-in for Jetpack Compose: FontWeight's constants (androidx.compose.ui.text.font.FontWeight)
// under the names some callers use.
package font

object FontWeight {
    @JvmField val normal: T0.l_2 = T0.l_2.Normal
    @JvmField val medium: T0.l_2 = T0.l_2.Medium
    @JvmField val bold: T0.l_2 = T0.l_2.Bold
    @JvmField val emphasis: T0.l_2 = T0.l_2.SemiBold
}
