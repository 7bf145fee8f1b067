// Stand-in for Compose UI's focus request on a focus target (FocusTargetNode.requestFocus(direction))
// as app.branerex.adapters names it; the node is the focus-node stand-in l0.r_2.
package app.focus

typealias FocusNode = l0.r_2

object FocusSearch {
    /**
     * Gives [node] focus when moving in [direction]: true once it holds it. Null (the search was
     * cancelled) does not arise here: the stand-in's nodes have no custom enter rules.
     */
    fun search(node: FocusNode, direction: Int): Boolean? {
        node.focusState = l0.q_2.Active
        return true
    }
}
