// Stand-in for Jetpack Compose: Modifier.Node under its short name, with the fields the compiled
// focus code reads: the node itself (a_3), whether it is attached (q), its kinds (c), the kinds of
// the nodes after it (d) and the next node of its chain (f).
package g0

open class q_2 {
    @JvmField var a_3: q_2 = this
    @JvmField var q: Boolean = false
    @JvmField var c: Int = 0
    @JvmField var d: Int = 0
    @JvmField var f: q_2? = null
}
