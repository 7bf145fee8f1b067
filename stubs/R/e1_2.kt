// Stand-in for Jetpack Compose: material3's Icon under its short name, as compiled. An icon is
// known by its description, else by its name.
package R

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Nodes

object e1_2 {
    @JvmStatic
    fun a(icon: Any?, contentDescription: String?, modifier: g0.r_2?, tint: Long, composer: Composer?, changed: Int, default: Int) =
        Nodes.emit(composer, LayoutNode("Icon").also { it.label = contentDescription ?: icon?.toString() }, modifier, null)
}
