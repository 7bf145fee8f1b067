// Short name of kotlin.Lazy, as the Kotlin files name it.
package O6

typealias h_2<T> = Lazy<T>
