// Stand-in for Jetpack Compose: holder of LocalColorScheme (material3) under its short name.
package R

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object k0_2 {
    @JvmField val a: ProvidableCompositionLocal<i0_2> = staticCompositionLocalOf { i0_2() }
}
