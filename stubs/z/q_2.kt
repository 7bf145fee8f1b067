// Stand-in for Jetpack Compose: a measure policy under its short name. Nothing is measured: a
// policy only names the layout it is for (Box, Column, Row); z.q_2.e is the Box's.
package z

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

class q_2(@JvmField val kind: String) {
    override fun toString(): String = kind

    companion object {
        /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
        @JvmStatic
        fun e(alignment: Alignment?, propagateMinConstraints: Boolean): q_2 = q_2("Box")

        /** Box(modifier) with no content. */
        @JvmStatic
        fun a(modifier: androidx.compose.ui.Modifier, composer: Composer?, changed: Int) =
            androidx.compose.ui.node.Nodes.call(@androidx.compose.runtime.Composable {
                androidx.compose.foundation.layout.Box(modifier)
            }, composer!!, null)
    }
}
