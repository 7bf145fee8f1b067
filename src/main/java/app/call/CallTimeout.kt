/*
 * After 45 seconds, ends the call only if its state is still CALLING.
 */
package app.call

import android.util.Log
import kotlinx.coroutines.delay

internal suspend fun CallManager.awaitCallTimeout() {
    delay(45000L)
    if (_callInfo.value.state == CallState.CALLING) {
        Log.w("CallManager", "Call timeout — no answer after 45s")
        endCall()
    }
}
