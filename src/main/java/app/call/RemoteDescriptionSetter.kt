package app.call

import org.webrtc.SessionDescription

private suspend fun CallManager.setRemoteDescription(sdpType: String, sdp: SessionDescription) {
    // Sends sdpType, not sdp.type, along with the raw SDP text.
    signaling.setRemoteDescription(sdpType, sdp.description)
}

/** The coroutine that sends [sdp] for [callId] through signaling.setRemoteDescription (SdpCallback kind 2). */
internal fun RemoteDescriptionSetter(manager: CallManager, callId: String, sdp: SessionDescription): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { manager.setRemoteDescription(callId, sdp) }
