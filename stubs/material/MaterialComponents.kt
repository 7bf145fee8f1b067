// Stand-in for Jetpack Compose material3 as compiled (composer and flags last, colours as longs)
// under the names some decompiled callers use: Card, AlertDialog and the card defaults (R.U1_2),
// Scaffold, Surface (R.D2_2), Text (R.a3_2), SnackbarHostState, Image's restart lambda.
package material

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.setModifier
import androidx.compose.ui.unit.Dp

typealias SnackbarState = androidx.compose.material3.SnackbarHostState

object MaterialComponents {
    @JvmStatic
    fun Card(modifier: g0.r_2?, shape: Any?, colors: Any?, elevation: Any?, border: Any?, content: Any?, composer: Composer?, changed: Int, default: Int) =
        R.U1_2.d(modifier, shape, colors, elevation, border, content, composer, changed, default)

    @JvmStatic
    fun AlertDialog(
        onDismissRequest: (() -> Any?)?, confirmButton: Any?, modifier: g0.r_2?, dismissButton: Any?, icon: Any?, title: Any?,
        text: Any?, shape: Any?, containerColor: Long, iconContentColor: Long, titleContentColor: Long,
        textContentColor: Long, tonalElevation: Float, properties: Any?, composer: Composer?, changed: Int, changed1: Int, default: Int
    ) = R.U1_2.a(
        onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor, iconContentColor,
        titleContentColor, textContentColor, tonalElevation, properties, composer, changed, changed1, default
    )

    @JvmStatic
    fun card(modifier: g0.r_2?, shape: Any?, colors: Any?, elevation: Any?, border: Any?, content: Any?, composer: Composer?, changed: Int, default: Int) =
        Card(modifier, shape, colors, elevation, border, content, composer, changed, default)

    @JvmStatic
    fun alertDialog(
        onDismissRequest: (() -> Any?)?, confirmButton: Any?, modifier: g0.r_2?, dismissButton: Any?, icon: Any?, title: Any?,
        text: Any?, shape: Any?, containerColor: Long, iconContentColor: Long, titleContentColor: Long,
        textContentColor: Long, tonalElevation: Float, properties: Any?, composer: Composer?, changed: Int, changed1: Int, default: Int
    ) = AlertDialog(
        onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor, iconContentColor,
        titleContentColor, textContentColor, tonalElevation, properties, composer, changed, changed1, default
    )

    @JvmStatic
    fun cardElevation(mask: Int, elevation: Float) = R.U1_2.n(mask, elevation.toInt())

    @JvmStatic
    fun cardColors(containerColor: Long, composer: Composer?, changed: Int) = R.U1_2.m(containerColor, composer, changed)
}

object Scaffolds {
    /** Scaffold: the top bar, the content (with its padding), the floating button, the bottom bar and the snackbar host. */
    @JvmStatic
    fun scaffold(
        modifier: g0.r_2?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, floatingActionButtonPosition: Int,
        containerColor: Long, contentColor: Long, contentWindowInsets: Any?, content: Any?, composer: Composer?, changed: Int, default: Int
    ) {
        val c = composer as U.p_2
        // The container colour, content colour, window insets and floating button position are
        // ignored in this stub, unlike material3's Scaffold, which uses them to draw and place its
        // slots.
        c.beginNode(LayoutNode("Scaffold").also { it.setModifier(modifier) })
        Nodes.call(topBar, c, null)
        // The content always gets zero padding here, unlike material3's Scaffold, which passes
        // padding that keeps it clear of the top bar, bottom bar and window insets.
        Nodes.call(content, c, PaddingValues(Dp(0f)))
        Nodes.call(floatingActionButton, c, null)
        Nodes.call(bottomBar, c, null)
        Nodes.call(snackbarHost, c, null)
        c.endNode()
    }
}

object Surfaces {
    @JvmStatic
    fun surface(
        modifier: g0.r_2?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: Any?, content: Any?, composer: Composer?, changed: Int, default: Int
    ) = R.D2_2.a(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, default)
}

/** material3's Text as compiled: the same as [R.TextDisplay]. */
typealias Texts = R.TextDisplay
