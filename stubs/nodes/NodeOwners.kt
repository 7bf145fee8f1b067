// Stand-in for Compose UI's DelegatableNode.requireOwner (the view hosting a node's composition)
// under the name app.branerex.adapters uses.
package nodes

import app.branerex.adapters.HostView
import interop.InteropFocusNode

object NodeOwners {
    fun requireOwner(node: InteropFocusNode): HostView =
        node.owner ?: throw IllegalStateException("This node does not have an owner.")
}
