// Stand-in for kotlinx.coroutines' callUndeliveredElement: hands an element that was never delivered to
// the channel's callback.
package dispatching

import kotlin.coroutines.CoroutineContext

object Dispatch {
    @JvmStatic
    fun dispatch(onUndelivered: ((Any?) -> Unit)?, element: Any?, context: CoroutineContext) {
        onUndelivered?.invoke(element)
    }
}
