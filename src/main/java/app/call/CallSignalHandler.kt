/*
 * Dispatches call signaling strings by the constructor's kind code: 0 ends the call, 1 and 3 apply
 * data as a remote offer, and 2 and every other value apply it as a remote answer. Each SDP case
 * wraps data in a SessionDescription and passes it to the manager's holder with its own callback
 * object.
 */
package app.call

import android.util.Log
import app.notify.NotifyHandler
import org.webrtc.SessionDescription

/**
 * Handles incoming signals during an active call; [kind] selects which signal this instance handles.
 */
class CallSignalHandler(private val manager: CallManager, private val kind: Int) : (String, String) -> Unit {
    override fun invoke(callId: String, data: String) {
        when (kind) {
            0 -> {
                Log.d("CallManager", "Call ended: $callId reason=$data")
                manager.onCallEnded()
            }
            1 -> {
                Log.d("CallManager", "Remote offer received for $callId (${data.length} chars)")
                val offer = SessionDescription(SessionDescription.Type.OFFER, data)
                // Kind 3 uses the same RemoteOfferHandler class, and only the last argument
                // differs: 0 here, 1 for the restart.
                manager.holder.setRemoteDescription(offer, RemoteOfferHandler(manager, callId, 0))
            }
            2 -> {
                Log.d("CallManager", "Remote answer received for $callId (${data.length} chars)")
                val answer = SessionDescription(SessionDescription.Type.ANSWER, data)
                manager.holder.setRemoteDescription(answer, CallEventHandler(manager, 0))
            }
            3 -> {
                Log.d("CallManager", "ICE restart offer received")
                val restartOffer = SessionDescription(SessionDescription.Type.OFFER, data)
                manager.holder.setRemoteDescription(restartOffer, RemoteOfferHandler(manager, callId, 1))
            }
            else -> {
                // Any kind outside 0 to 3, negative values included, reaches this branch, so an
                // unexpected kind is applied as an ICE restart answer.
                Log.d("CallManager", "ICE restart answer received")
                val restartAnswer = SessionDescription(SessionDescription.Type.ANSWER, data)
                manager.holder.setRemoteDescription(restartAnswer, NotifyHandler(9))
            }
        }
    }
}
