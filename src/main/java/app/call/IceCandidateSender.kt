package app.call

import org.webrtc.IceCandidate

private suspend fun CallManager.sendIceCandidate(callId: String, candidate: IceCandidate) {
    // Argument order differs from IceCandidate fields: the line index comes first.
    signaling.sendIceCandidate(candidate.sdpMLineIndex, callId, candidate.sdp, candidate.sdpMid)
}

/** The coroutine that sends a local ICE candidate of [callId]. */
internal fun IceCandidateSender(manager: CallManager, callId: String, candidate: IceCandidate): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { manager.sendIceCandidate(callId, candidate) }
