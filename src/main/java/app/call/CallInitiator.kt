/*
 * Registers an outgoing call once the local offer exists: it creates the call through signaling,
 * stores the returned call id in the call state, and then starts the unanswered-call timeout.
 */
package app.call

import android.util.Log
import kotlinx.coroutines.launch
import org.webrtc.SessionDescription

private suspend fun CallManager.initiateCall(
    callerId: String,
    callerName: String,
    receiverId: String,
    isVideo: Boolean,
    offerSdp: SessionDescription
) {
    try {
        // The media kind is sent as the text "video" or "audio", together with the offer's SDP
        // string.
        val callId = signaling.createCall(callerId, callerName, receiverId, if (isVideo) "video" else "audio", offerSdp.description)

        _callInfo.value = _callInfo.value.copy(callId = callId)
        Log.d("CallManager", "Call created: $callId — waiting for answer...")

        // The timeout is launched only after createCall returns, so a failed creation never starts
        // a timeout.
        callTimeoutJob = scope.launch {
            awaitCallTimeout()
        }
    } catch (e: Exception) {
        Log.e("CallManager", "Failed to initiate call", e)
        // Any exception from creating the call lands here and tears the call down.
        cleanup()
    }
}

/** The coroutine that writes the call of [callerId] to [receiverId] once the offer is ready (OfferCallback). */
internal fun CallInitiator(
    manager: CallManager,
    callerId: String,
    receiverId: String,
    receiverNom: String,
    isVideo: Boolean,
    offerSdp: SessionDescription
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { manager.initiateCall(callerId, manager.signaling.currentNom(), receiverId, isVideo, offerSdp) }
