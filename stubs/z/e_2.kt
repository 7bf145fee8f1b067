// Stand-in for Jetpack Compose: Spacer under a short name (a Spacer shows nothing).
package z

import androidx.compose.runtime.Composer

object e_2 {
    @JvmStatic
    fun b(composer: Composer?, modifier: Any?) {}
}
