// Stand-in for the Kotlin standard library under a short name, handing on to Kotlin's own (README, "Stand-ins").
// Short name of kotlin.Lazy, as the Kotlin files name it.
package O6

typealias h_2<T> = Lazy<T>
