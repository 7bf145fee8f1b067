// Stand-in for the Kotlin standard library under a short name, handing on to Kotlin's own (README, "Stand-ins").
// Short name of kotlin.jvm.functions.Function0 (a function of 0 arguments), as the Kotlin files name it; Java files use the real name.
package b7

typealias a_2<R> = () -> R
