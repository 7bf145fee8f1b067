// Stand-in for Jetpack Compose: material3's Tab as compiled (R.M2_2.b): the tab's node, tappable,
// checked when selected, with its icon and text.
package R

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.Nodes

object M2_2 {
    /** Bit 3 of [default] leaves enabled at its default (true). */
    @JvmStatic
    fun b(
        selected: Boolean, onClick: (() -> Any?)?, modifier: g0.r_2?, enabled: Boolean, text: Any?, icon: Any?,
        selectedContentColor: Long, unselectedContentColor: Long, interactionSource: Any?,
        composer: Composer?, changed: Int, default: Int
    ) {
        val node = U1_2.tappable("Tab", onClick, enabled || default and 8 != 0)
        node.checked = selected
        Nodes.emit(composer, node, modifier, null, icon, text)
    }
}
