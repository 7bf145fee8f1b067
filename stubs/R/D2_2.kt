// Stand-in for Jetpack Compose: material3's Surface under its short name, as compiled (a is the
// plain one, b the tappable one).
package R

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Nodes

@Suppress("UNCHECKED_CAST")
object D2_2 {
    @JvmStatic
    fun a(
        modifier: g0.r_2?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: Any?, content: Any?, composer: Composer?, changed: Int, default: Int
    ) = Nodes.emit(composer, LayoutNode("Surface"), modifier, null, content)

    @JvmStatic
    fun b(
        onClick: (() -> Any?)?, modifier: g0.r_2?, enabled: Boolean, shape: Any?, color: Long, contentColor: Long,
        tonalElevation: Float, shadowElevation: Float, border: Any?, interactionSource: Any?, content: Any?,
        composer: Composer?, changed: Int, default: Int
    ) = Nodes.emit(composer, U1_2.tappable("Surface", onClick, enabled), modifier, null, content)
}
