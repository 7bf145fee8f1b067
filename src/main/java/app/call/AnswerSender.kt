package app.call

import org.webrtc.SessionDescription

private suspend fun CallManager.sendAnswer(callId: String, sdp: SessionDescription) {
    // Only the SDP text reaches signaling; the description's type is dropped.
    signaling.sendAnswer(callId, sdp.description)
}
