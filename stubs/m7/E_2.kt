// Stand-in for kotlinx.coroutines under a short name, handing on to the real library (README, "Stand-ins").
// Short name of kotlinx.coroutines.CoroutineScope, as the Kotlin files name it; Java files use the real name.
package m7

typealias E_2 = kotlinx.coroutines.CoroutineScope
