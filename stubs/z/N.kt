// Stand-in for Jetpack Compose: PaddingValues (androidx.compose.foundation.layout.PaddingValues)
// under its short name, and the plain one (z.O).
package z

import androidx.compose.ui.unit.Dp

interface N {
    fun calculateTopPadding(): Dp
    fun calculateBottomPadding(): Dp
}
