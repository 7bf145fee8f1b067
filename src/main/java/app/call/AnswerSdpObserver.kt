/*
 * Handles the result of creating a WebRTC answer. On success, the holder's processSdp rewrites the
 * answer's SDP text using its sdpOptions. The rewritten answer is set as the local description and
 * passed to the callback. Failures are only logged.
 */
package app.call

import android.util.Log
import functions.ValueCallback
import org.webrtc.PeerConnection
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import sdp.SdpOperationTag

class AnswerSdpObserver(
    private val manager: PeerConnectionHolder,
    private val peerConnection: PeerConnection,
    private val onAnswerCreated: ValueCallback<SessionDescription>
) : SdpObserver {

    override fun onCreateSuccess(sdp: SessionDescription) {
        Log.d("WebRTCManager", "✅ Answer created (${sdp.description.length} chars)")

        val processed = manager.processSdp(sdp.description, manager.sdpOptions)
        val modified = SessionDescription(sdp.type, processed)

        peerConnection.setLocalDescription(SdpOperationTag("setLocalAnswer", 5, false), modified)
        // The callback runs as soon as setLocalDescription is requested, without waiting for it to
        // finish. It receives the rewritten SDP, not the original.
        onAnswerCreated.invoke(modified)
    }

    override fun onCreateFailure(error: String) {
        Log.e("WebRTCManager", "❌ Create answer FAILED: $error")
    }

    override fun onSetSuccess() {}
    override fun onSetFailure(error: String) {
    }
}
