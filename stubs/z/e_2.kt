// Stand-in for Jetpack Compose: Spacer under a short name (a Spacer shows nothing), and the
// status bar padding modifier (f; insets are not rebuilt, so the modifier stays as it is).
package z

import androidx.compose.runtime.Composer

object e_2 {
    @JvmStatic
    fun b(composer: Composer?, modifier: Any?) {}

    @JvmStatic
    fun f(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = modifier
}
