// Stand-in for Jetpack Compose: material3's ExposedDropdownMenuBoxScope under its short name: its
// anchor (the field) opens and closes the menu; b and a are menuAnchor and ExposedDropdownMenu
// as compiled.
package R

import androidx.compose.foundation.Clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Nodes

open class F0_2(internal val expanded: Boolean, internal val onExpandedChange: (Boolean) -> Unit) {
    fun Modifier.menuAnchor(): Modifier = this then Clickable(true, null, { onExpandedChange(!expanded) })
    /**
     * Ignores type and enabled, so a disabled anchor still toggles the menu, unlike material3.
     */
    fun Modifier.menuAnchor(type: Any?, enabled: Boolean = true): Modifier = menuAnchor()
    /**
     * Leaves the modifier unchanged; material3 sizes the menu to the anchor's width.
     */
    fun Modifier.exposedDropdownSize(matchTextFieldWidth: Boolean = true): Modifier = this

    @Composable
    fun ExposedDropdownMenu(
        expanded: Boolean,
        onDismissRequest: () -> Unit,
        modifier: Modifier = Modifier,
        content: @Composable ColumnScope.() -> Unit
    ) = DropdownMenu(expanded, onDismissRequest, modifier, content)

    /** menuAnchor. */
    fun b(modifier: Modifier): Modifier = modifier.menuAnchor()

    /** ExposedDropdownMenu as compiled. */
    fun a(
        expanded: Boolean, onDismissRequest: (() -> Any?)?, modifier: g0.r_2?, scrollState: Any?, matchTextFieldWidth: Boolean,
        shape: Any?, containerColor: Long, tonalElevation: Float, shadowElevation: Float, border: Any?, content: Any?,
        composer: Composer?, changed: Int, default: Int
    ) {
        if (!expanded) return
        val node = LayoutNode("Menu")
        node.onDismiss = onDismissRequest?.let { { it(); Unit } }
        Nodes.emit(composer, node, modifier, androidx.compose.foundation.layout.ColumnScopeInstance, content)
    }
}
