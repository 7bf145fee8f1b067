// Stand-in for the Kotlin standard library under a short name, handing on to Kotlin's own (README, "Stand-ins").
// Short name of kotlin.collections' functions as the Kotlin files call them: x0 is take.
package P6

object m_2 {
    @JvmStatic
    fun <T> x0(items: Iterable<T>, n: Int): List<T> = items.take(n)
}
