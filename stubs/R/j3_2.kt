// Stand-in for Jetpack Compose: holder of LocalTypography (material3) under its short name.
package R

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object j3_2 {
    @JvmField val a: ProvidableCompositionLocal<i3_2> = staticCompositionLocalOf { i3_2() }
}
