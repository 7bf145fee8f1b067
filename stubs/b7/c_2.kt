// Stand-in for the Kotlin standard library under a short name, handing on to Kotlin's own (README, "Stand-ins").
// Short name of kotlin.jvm.functions.Function1 (a function of 1 argument), as the Kotlin files name it; Java files use the real name.
package b7

typealias c_2<P1, R> = (P1) -> R
