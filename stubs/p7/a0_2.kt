// Stand-in for kotlinx.coroutines under a short name, handing on to the real library (README, "Stand-ins").
// Short name of kotlinx.coroutines' flow builders as called: b is MutableStateFlow(value), f is callbackFlow(block).
package p7

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow

object a0_2 {
    @JvmStatic
    fun <T> b(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    @JvmStatic
    fun <T> f(block: suspend ProducerScope<T>.() -> Unit): Flow<T> = callbackFlow(block)
}
