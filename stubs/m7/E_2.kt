// Short name of kotlinx.coroutines.CoroutineScope, as the Kotlin files name it; Java files use the real name.
package m7

typealias E_2 = kotlinx.coroutines.CoroutineScope
