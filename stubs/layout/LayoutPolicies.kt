// Stand-in for Jetpack Compose foundation: the Column, Box and Row measure policies and RowScope's
// weight under the names some decompiled callers use; the same as z.u_2.a, z.q_2.e, z.T_2.a, z.V_2.
package layout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object ColumnPolicy {
    @JvmStatic
    fun measurePolicy(verticalArrangement: Any?, horizontalAlignment: Any?, composer: Composer?, changed: Int) =
        z.u_2.a(verticalArrangement, horizontalAlignment, composer, changed)
}

object BoxPolicy {
    @JvmStatic
    fun measurePolicy(alignment: Alignment?, propagateMinConstraints: Boolean) = z.q_2.e(alignment, propagateMinConstraints)
}

object RowPolicy {
    @JvmStatic
    fun measurePolicy(horizontalArrangement: Any?, verticalAlignment: Any?, composer: Composer?, changed: Int) =
        z.T_2.a(horizontalArrangement, verticalAlignment, composer, changed)
}

/** RowScopeInstance and its weight. */
object ButtonScope {
    @JvmField val INSTANCE: RowScope = z.V_2.a

    @JvmStatic
    fun weight(scope: RowScope, modifier: Modifier, weight: Float): Modifier = z.V_2.a(scope, modifier, weight)
}
