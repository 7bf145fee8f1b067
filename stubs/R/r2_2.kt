// Stand-in for Jetpack Compose (material3): SnackbarHostState under its short name, as the files hold it.
package R

import androidx.compose.material3.SnackbarHostState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** SnackbarHostState extends it; b is its showSnackbar as compiled (host, message, duration, continuation, defaults). */
abstract class r2_2 {
    companion object {
        @JvmStatic
        fun b(host: r2_2, message: String, duration: Int, continuation: Continuation<*>, mask: Int): Any? {
            val show: suspend () -> Any? = { (host as SnackbarHostState).showSnackbar(message) }
            @Suppress("UNCHECKED_CAST")
            return show.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
        }
    }
}
