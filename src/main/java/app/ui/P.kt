package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.Nodes

/** Kind 8 (ConsultationTypeDropdownContent) : le libellé d'une entrée de menu, [label]. */
class P(private val label: String, private val kind: Int) : (U.p_2, Int) -> Unit {
    override fun invoke(composer: U.p_2, changed: Int) = Nodes.call(@Composable { Text(label) }, composer, null)
}
