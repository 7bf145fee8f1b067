// Stand-in for the Kotlin standard library under a short name, handing on to Kotlin's own (README, "Stand-ins").
// Another name of an effect's suspend block on its scope (a kotlin.jvm.functions.Function2), for the Kotlin files.
package functions

typealias BiCallback = suspend kotlinx.coroutines.CoroutineScope.() -> Unit
