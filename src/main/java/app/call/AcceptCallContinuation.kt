package app.call

import android.util.Log

/**
 * Signals acceptance of the call; the offer is delivered separately.
 * On failure the call is ended.
 */
internal suspend fun acceptCall(manager: CallManager, info: CallInfo) {
    try {
        manager.callRepository.acceptCall(info.callId)
        Log.d("CallManager", "Call acceptance signaled — waiting for offer delivery...")
    } catch (e: Exception) {
        Log.e("CallManager", "Failed to accept call", e)
        manager.endCall()
    }
}
