// Stand-in for Jetpack Compose: DelegatableNodeKt (the walks over modifier nodes) under its short name.
package F0

object f_2 {
    /** The next node to visit: the last one pushed on [stack], or null once it is empty. */
    @JvmStatic
    fun f(stack: W.d_2?): g0.q_2? = if (stack == null || !stack.m()) null else stack.o(stack.c - 1) as g0.q_2

    /**
     * Pushes the first nodes of the layout children of [node]'s layout node. The stand-in's nodes
     * belong to no layout node, so there are none to push.
     */
    @JvmStatic
    fun b(vector: W.d_2, node: g0.q_2) {}
}
