package app.call

import org.webrtc.IceCandidate

private suspend fun CallManager.sendIceCandidate(callId: String, candidate: IceCandidate) {
    // Argument order differs from IceCandidate fields: the line index comes first.
    signaling.sendIceCandidate(candidate.sdpMLineIndex, callId, candidate.sdp, candidate.sdpMid)
}
