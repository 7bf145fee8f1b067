// Stand-in for Jetpack Compose (androidx.compose.ui.node): ComposeUiNode, the node constructor
// and setters as the decompiled layouts use them (the same as F0.i).
package androidx.compose.ui.node

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.setModifier as applyModifier

interface ComposeUiNode {
    companion object {
        val Constructor: () -> ComposeUiNode = { LayoutNode() }
        val SetModifier: ComposeUiNode.(Modifier) -> Unit = { (this as LayoutNode).applyModifier(it) }
        /**
         * The node ignores composition locals and the key hash, whereas Compose passes both on to
         * the node.
         */
        val SetResolvedCompositionLocals: ComposeUiNode.(Any?) -> Unit = {}
        /**
         * Compose keeps the policy to measure with; here only the kind of a z.q_2 value reaches
         * the node.
         */
        val SetMeasurePolicy: ComposeUiNode.(Any?) -> Unit = { if (it is z.q_2) (this as LayoutNode).kind = it.kind }
        val SetCompositeKeyHash: ComposeUiNode.(Int) -> Unit = {}

        /** The same, under the names some decompiled callers use. */
        val factory: () -> ComposeUiNode get() = Constructor
        val nodeFactory: () -> ComposeUiNode get() = Constructor
        val nodeConstructor: () -> ComposeUiNode get() = Constructor
        val setModifier: ComposeUiNode.(Modifier) -> Unit @JvmName("setModifierLower") get() = SetModifier
        val setMeasurePolicy: ComposeUiNode.(Any?) -> Unit @JvmName("setMeasurePolicyLower") get() = SetMeasurePolicy
        val setLocals: ComposeUiNode.(Any?) -> Unit get() = SetResolvedCompositionLocals
        val setLocalMap: ComposeUiNode.(Any?) -> Unit get() = SetResolvedCompositionLocals
        val setCompositionLocalMap: ComposeUiNode.(Any?) -> Unit get() = SetResolvedCompositionLocals
        val setKeyHash: ComposeUiNode.(Int) -> Unit get() = SetCompositeKeyHash
        val setCompoundKeyHash: ComposeUiNode.(Int) -> Unit get() = SetCompositeKeyHash
        val setCompositeKeyHash: ComposeUiNode.(Int) -> Unit @JvmName("setCompositeKeyHashLower") get() = SetCompositeKeyHash
    }
}
