package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Trailing icon of a read-only choice field: a drop-down arrow whose tap runs onClick (opens the
 * choices). The kind is kept as the caller hands it.
 */
class TrailingIconContent(@JvmField val onClick: () -> Unit, @JvmField val kind: Int) : Function2<U.p_2, Int, Unit> {
    override fun invoke(composer: U.p_2, changed: Int) {
        androidx.compose.ui.node.Nodes.call(@Composable { Body() }, composer, null)
    }

    @Composable
    private fun Body() {
        IconButton(onClick = onClick) {
            Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = "Choisir")
        }
    }
}
