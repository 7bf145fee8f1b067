// Stand-in for Jetpack Compose: material3's buttons, cards, divider and alert dialog under one
// short name, as compiled (b Button, j OutlinedButton, l TextButton, i IconButton, d Card, c
// tappable Card, h HorizontalDivider, a AlertDialog; m and n their colours and elevation).
package R

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.unit.Dp

@Suppress("UNCHECKED_CAST")
object U1_2 {
    /** A node of [kind] that a tap acts on. */
    @JvmStatic
    fun tappable(kind: String, onClick: (() -> Any?)?, enabled: Boolean): LayoutNode = LayoutNode(kind).also { node ->
        node.onClick = onClick?.let { { it(); Unit } }
        node.enabled = enabled
    }

    /**
     * Button, OutlinedButton and TextButton (b, j, l) all end here and emit the same "Button"
     * node, so they cannot be told apart. Shape, colours, elevation, border, padding and
     * interaction source are dropped, where material3 applies them.
     */
    private fun button(onClick: (() -> Any?)?, modifier: g0.r_2?, enabled: Boolean, content: Any?, composer: Composer?) =
        Nodes.emit(composer, tappable("Button", onClick, enabled), modifier, z.V_2.a, content)

    @JvmStatic
    fun b(
        onClick: (() -> Any?)?, modifier: g0.r_2?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, interactionSource: Any?, content: Any?, composer: Composer?, changed: Int, default: Int
    ) = button(onClick, modifier, enabled || default and 4 != 0, content, composer)

    @JvmStatic
    fun j(
        onClick: (() -> Any?)?, modifier: g0.r_2?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, interactionSource: Any?, content: Any?, composer: Composer?, changed: Int, default: Int
    ) = button(onClick, modifier, enabled || default and 4 != 0, content, composer)

    @JvmStatic
    fun l(
        onClick: (() -> Any?)?, modifier: g0.r_2?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, interactionSource: Any?, content: Any?, composer: Composer?, changed: Int, default: Int
    ) = button(onClick, modifier, enabled || default and 4 != 0, content, composer)

    @JvmStatic
    fun i(
        onClick: (() -> Any?)?, modifier: g0.r_2?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any?,
        composer: Composer?, changed: Int, default: Int
    ) = Nodes.emit(composer, tappable("IconButton", onClick, enabled || default and 4 != 0), modifier, null, content)

    /**
     * Only the modifier and content reach the node; shape, colours, elevation and border are
     * ignored, unlike material3's Card.
     */
    @JvmStatic
    fun d(
        modifier: g0.r_2?, shape: Any?, colors: Any?, elevation: Any?, border: Any?, content: Any?,
        composer: Composer?, changed: Int, default: Int
    ) = Nodes.emit(composer, LayoutNode("Card"), modifier, ColumnScopeInstance, content)

    @JvmStatic
    fun c(
        onClick: (() -> Any?)?, modifier: g0.r_2?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        interactionSource: Any?, content: Any?, composer: Composer?, changed: Int, default: Int
    ) = Nodes.emit(composer, tappable("Card", onClick, enabled || default and 4 != 0), modifier, ColumnScopeInstance, content)

    /** CardDefaults.cardColors(containerColor). */
    @JvmStatic
    fun m(containerColor: Long, composer: Composer?, changed: Int): CardColors = CardColors(Color(containerColor), Color.Unspecified)

    /** CardDefaults.cardElevation(defaultElevation) as the callers give it. */
    @JvmStatic
    fun n(mask: Int, elevation: Int): CardElevation = CardElevation(Dp(elevation.toFloat()))

    /** HorizontalDivider: shows nothing. */
    @JvmStatic
    fun h(modifier: g0.r_2?, thickness: Float, color: Long, composer: Composer?, changed: Int, default: Int) {}

    /**
     * Shape, container and content colours, tonalElevation and properties are ignored here, unlike
     * material3's AlertDialog.
     */
    @JvmStatic
    fun a(
        onDismissRequest: (() -> Any?)?, confirmButton: Any?, modifier: g0.r_2?, dismissButton: Any?, icon: Any?, title: Any?,
        text: Any?, shape: Any?, containerColor: Long, iconContentColor: Long, titleContentColor: Long,
        textContentColor: Long, tonalElevation: Float, properties: Any?, composer: Composer?, changed: Int, changed1: Int,
        default: Int
    ) {
        val node = LayoutNode("Dialog")
        node.onDismiss = onDismissRequest?.let { { it(); Unit } }
        Nodes.emit(composer, node, modifier, null, icon, title, text, dismissButton, confirmButton)
    }
}
