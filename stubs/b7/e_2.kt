// Stand-in for the Kotlin standard library under a short name, handing on to Kotlin's own (README, "Stand-ins").
// Short name of kotlin.jvm.functions.Function2 (a function of 2 arguments), as the Kotlin files name it; Java files use the real name.
package b7

typealias e_2<P1, P2, R> = (P1, P2) -> R
