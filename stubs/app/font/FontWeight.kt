// Stand-in for Jetpack Compose: FontWeight's constants (androidx.compose.ui.text.font.FontWeight)
// under the names some callers use.
package app.font

object FontWeight {
    @JvmField val semiBold: T0.l_2 = T0.l_2.SemiBold
    @JvmField val bold: T0.l_2 = T0.l_2.Bold
}
