// Stand-in for Jetpack Compose (androidx.compose.ui.node): ComposeUiNode, the node constructor
// and setters as the decompiled layouts use them (the same as F0.i).
package androidx.compose.ui.node

import androidx.compose.ui.Modifier

interface ComposeUiNode {
    companion object {
        val Constructor: () -> ComposeUiNode = { LayoutNode() }
        val SetModifier: ComposeUiNode.(Modifier) -> Unit = { (this as LayoutNode).setModifier(it) }
        val SetResolvedCompositionLocals: ComposeUiNode.(Any?) -> Unit = {}
        val SetMeasurePolicy: ComposeUiNode.(Any?) -> Unit = { if (it is z.q_2) (this as LayoutNode).kind = it.kind }
        val SetCompositeKeyHash: ComposeUiNode.(Int) -> Unit = {}
    }
}
