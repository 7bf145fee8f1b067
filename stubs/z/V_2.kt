// Stand-in for Jetpack Compose: RowScopeInstance under its short name.
package z

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

object V_2 : RowScope {
    @JvmField val a: RowScope = this

    /** Modifier.weight(weight) in the row [scope]. */
    @JvmStatic
    fun a(scope: RowScope, modifier: Modifier, weight: Float): Modifier = with(scope) { modifier.weight(weight) }
}
