package app.call

import android.util.Log

import kotlinx.coroutines.launch
import org.webrtc.SessionDescription

/**
 * Callback for a created SessionDescription; [kind] selects the coroutine
 * that handles it on the call manager's scope.
 */
class SdpCallback(
    val kind: Int,
    val manager: CallManager,
    val callId: String
) : (SessionDescription) -> Unit {
    override fun invoke(p1: SessionDescription) {
        val sdp = p1
        // Kinds 0 and 1 send an answer or an offer, and any other kind sets the remote
        // description. Work is launched on manager.scope, so invoke returns at once.
        when (kind) {
            0 -> {
                Log.d("CallManager", "Answer created, sending via Firestore")
                manager.scope.launch(block = AnswerSender(manager, callId, sdp))
            }
            1 -> {
                manager.scope.launch(block = OfferSender(manager, callId, sdp))
            }
            else -> {
                manager.scope.launch(block = RemoteDescriptionSetter(manager, callId, sdp))
            }
        }
    }
}
