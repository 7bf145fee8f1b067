package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** Navigation icon of a top bar: a back button whose tap runs onClick. The kind is kept as the caller hands it. */
class NavigationIconContent(@JvmField val onClick: () -> Unit, @JvmField val kind: Int) : Function2<U.p_2, Int, Unit> {
    override fun invoke(composer: U.p_2, changed: Int) {
        androidx.compose.ui.node.Nodes.call(@Composable { Body() }, composer, null)
    }

    @Composable
    private fun Body() {
        TextButton(onClick = onClick) { Text("Retour") }
    }
}
