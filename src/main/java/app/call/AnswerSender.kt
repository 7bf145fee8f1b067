package app.call

import org.webrtc.SessionDescription

private suspend fun CallManager.sendAnswer(callId: String, sdp: SessionDescription) {
    // Only the SDP text reaches signaling; the description's type is dropped.
    signaling.sendAnswer(callId, sdp.description)
}

/** The coroutine that sends [sdp] as the answer of [callId] (SdpCallback kind 0). */
internal fun AnswerSender(manager: CallManager, callId: String, sdp: SessionDescription): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { manager.sendAnswer(callId, sdp) }
