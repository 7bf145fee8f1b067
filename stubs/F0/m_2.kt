// Stand-in for Jetpack Compose: DelegatingNode under its short name; s is the first node it delegates
// to, the others follow along their f chain.
package F0

open class m_2 : g0.q_2() {
    @JvmField var s: g0.q_2? = null
}
