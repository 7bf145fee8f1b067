package app.call

import org.webrtc.SessionDescription

internal suspend fun CallManager.sendOffer(callId: String, sdp: SessionDescription) {
    // Internal because the ICE-restart offer in another file calls it.
    signaling.sendOffer(callId, sdp.description)
}
