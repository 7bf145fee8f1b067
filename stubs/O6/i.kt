// Stand-in for the Kotlin standard library under a short name, handing on to Kotlin's own (README, "Stand-ins").
// Short name of kotlin.LazyThreadSafetyMode, as the Kotlin files name it.
package O6

typealias i = LazyThreadSafetyMode
