// Short name of kotlin.Pair, as the Kotlin files name it.
package O6

typealias k_2<A, B> = Pair<A, B>
