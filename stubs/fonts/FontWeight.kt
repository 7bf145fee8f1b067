// Stand-in for Jetpack Compose: FontWeight's constants (androidx.compose.ui.text.font.FontWeight)
// under the names some callers use.
package fonts

object FontWeight {
    @JvmField val Normal: T0.l_2 = T0.l_2.Normal
    @JvmField val Bold: T0.l_2 = T0.l_2.Bold
}
