// Stand-in for Jetpack Compose: RowScopeInstance (z.V_2) under the readable name some decompiled
// callers use.
package app.layout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

object RowScopeInstance {
    @JvmField val instance: RowScope = z.V_2

    /** Modifier.weight(weight) in the row [scope]. */
    @JvmStatic
    fun weight(scope: RowScope, modifier: Modifier, weight: Float): Modifier = z.V_2.a(scope, modifier, weight)
}
