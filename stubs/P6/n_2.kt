// Stand-in for the Kotlin standard library under a short name, handing on to Kotlin's own (README, "Stand-ins").
// Short name of kotlin.collections' functions as called: L is listOf (of elements or a whole array), J is binarySearch.
package P6

object n_2 {
    @JvmStatic
    fun <T> L(vararg elements: T): List<T> = listOf(*elements)

    @JvmStatic
    @JvmName("listOfArray")
    fun <T> L(elements: Array<out T>): List<T> = listOf(*elements)

    @JvmStatic
    fun <T : Comparable<T>> J(list: List<T?>, element: T?): Int = list.binarySearch(element)
}
