// Stand-in for the Kotlin standard library under a short name, handing on to Kotlin's own (README, "Stand-ins").
// Short name of kotlin.jvm.functions.Function4 (a function of 4 arguments), as the Kotlin files name it; Java files use the real name.
package b7

typealias g_2<P1, P2, P3, P4, R> = (P1, P2, P3, P4) -> R
