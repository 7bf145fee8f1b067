// Stand-in for Jetpack Compose's focus nodes under their short names, with the members the compiled
// focus invalidation (FocusInvalidationManager, FocusOwnerImpl) calls.
package l0

/** FocusStateImpl. */
enum class q_2 { Active, ActiveParent, Captured, Inactive }

/** FocusPropertiesModifierNode. */
interface l_2

/** FocusEventModifierNode: F is onFocusEvent. */
interface c_2 {
    fun F(focusState: q_2)
}

/** FocusTargetNode: K0 is its focus state, N0 invalidateFocus. */
open class r_2 : g0.q_2() {
    @JvmField var focusState: q_2 = q_2.Inactive

    fun K0(): q_2 = focusState

    /** Re-reads the node's focus properties: the stand-in keeps none, so the state stays. */
    fun N0() {}
}

/** FocusInvalidationManager: the nodes waiting for their invalidation, and b, run once they are done. */
class e_2(@JvmField val b: () -> Unit) {
    /** Focus target nodes. */
    @JvmField val c = collection.MutableScatterSet()
    /** Focus event nodes. */
    @JvmField val d = collection.MutableScatterSet()
    /** Focus properties nodes. */
    @JvmField val e = collection.MutableScatterSet()
    /** Targets still pending when an event node reached them. */
    @JvmField val f = collection.MutableScatterSet()
}

object d_2 {
    /** The focus state of an event node over several targets: the first focused one, else Inactive. */
    @JvmStatic
    fun o(eventNode: c_2): q_2 {
        var node = (eventNode as g0.q_2).a_3.f
        while (node != null) {
            if (node is r_2 && node.K0() != q_2.Inactive) return node.K0()
            node = node.f
        }
        return q_2.Inactive
    }

    /** Tells the event nodes above [target] its new state: the stand-in's nodes have no parents. */
    @JvmStatic
    fun A(target: r_2) {}
}
