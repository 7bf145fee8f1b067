// Stand-in for a Kotlin stdlib ThreadLocal under its short name: kind 3, the one the files build
// (app.random.RandomProvider), holds one java.util.Random per thread.
package G0

class i0_2(val kind: Int) : ThreadLocal<Any?>() {
    override fun initialValue(): Any? = java.util.Random()
}
