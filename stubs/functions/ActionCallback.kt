// Stand-in for the Kotlin standard library under a short name, handing on to Kotlin's own (README, "Stand-ins").
// Another name of kotlin.jvm.functions.Function0 (callback of no argument) for the Kotlin files; Java files use the real name.
package functions

typealias ActionCallback = () -> Unit
