// Stand-in for Jetpack Compose: ComposeUiNode's companion (the node constructor and setters)
// under its short name, as the decompiled layouts use them with U.d_2.W.
package F0

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.setModifier

object i {
    /** Constructor: a new layout node. */
    @JvmField val b: () -> LayoutNode = { LayoutNode() }

    /** SetModifier: the node takes the modifier (a click on it makes the node tappable). */
    @JvmField val c: (LayoutNode, Any?) -> Unit = { node, modifier -> node.setModifier(modifier) }

    /** SetResolvedCompositionLocals: nothing to keep. */
    @JvmField val e: (LayoutNode, Any?) -> Unit = { _, _ -> }

    /** SetMeasurePolicy: the policy names the layout (Box, Column, Row). */
    @JvmField val f: (LayoutNode, Any?) -> Unit = { node, policy -> if (policy is z.q_2) node.kind = policy.kind }

    /** SetCompositeKeyHash: nothing to keep. */
    @JvmField val i: (LayoutNode, Int) -> Unit = { _, _ -> }
}
