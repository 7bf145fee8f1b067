package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Suspends the caller until the snackbar is dismissed or times out.
 */
suspend fun locationPermissionNotifier(snackbarHostState: SnackbarHostState) { snackbarHostState.showSnackbar("Permission de localisation refusee") }

/**
 * The same, as LocationPermissionResult launches it through m7.G_2.B: a Function2 of the scope and
 * the continuation, the compiled form of a suspend block.
 */
class LocationPermissionNotifier(
    private val snackbarHostState: R.r2_2,
    completion: kotlin.coroutines.Continuation<*>?,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { locationPermissionNotifier(snackbarHostState as SnackbarHostState) }
        return body.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
    }
}
