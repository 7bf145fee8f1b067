package app.call

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Duration timer: counts seconds while the scope is active
private suspend fun CallManager.tickDuration(scope: CoroutineScope) {
    var seconds = 0
    while (scope.isActive) {
        // The first update comes after one full second, so durationSeconds starts at 1.
        delay(1000L)
        seconds++
        _callInfo.value = _callInfo.value.copy(durationSeconds = seconds)
    }
}

/** The coroutine that counts the call's seconds until it is cancelled. */
internal fun CallDurationTicker(manager: CallManager): suspend CoroutineScope.() -> Unit =
    { manager.tickDuration(this) }
