package app.call

import android.util.Log
import kotlinx.coroutines.delay

private suspend fun CallManager.awaitIceRestartTimeout() {
    // After 8 seconds, restarts ICE only if the call is still reconnecting.
    delay(8000L)
    if (_callInfo.value.state == CallState.RECONNECTING) {
        Log.w("CallManager", "Disconnected timeout — attempting ICE restart")
        restartIce()
    }
}

/** The coroutine that restarts ICE if the call is still reconnecting after the wait. */
internal fun IceRestartTimeout(manager: CallManager): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { manager.awaitIceRestartTimeout() }
