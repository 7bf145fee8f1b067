package app.call

import org.webrtc.SessionDescription

private suspend fun CallManager.setRemoteDescription(sdpType: String, sdp: SessionDescription) {
    // Sends sdpType, not sdp.type, along with the raw SDP text.
    signaling.setRemoteDescription(sdpType, sdp.description)
}
