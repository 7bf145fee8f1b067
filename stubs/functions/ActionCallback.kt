// Another name of kotlin.jvm.functions.Function0 (callback of no argument) for the Kotlin files; Java files use the real name.
package functions

typealias ActionCallback = () -> Unit
