// Stand-in for Jetpack Compose (androidx.compose.foundation.selection): a selectable item is
// tappable and shows whether it is selected.
package androidx.compose.foundation.selection

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.Role

class Selectable(val selected: Boolean, val enabled: Boolean, val onClick: () -> Unit) : g0.r_2.Element("selectable") {
    override fun applyTo(node: LayoutNode) {
        node.checked = selected
        node.enabled = enabled
        node.onClick = onClick
    }
}

fun Modifier.selectable(selected: Boolean, enabled: Boolean = true, role: Role? = null, onClick: () -> Unit): Modifier =
    this then Selectable(selected, enabled, onClick)
