// Short name of kotlin.LazyThreadSafetyMode, as the Kotlin files name it.
package O6

typealias i = LazyThreadSafetyMode
