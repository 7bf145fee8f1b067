package app.call

import org.webrtc.SessionDescription

internal suspend fun CallManager.sendOffer(callId: String, sdp: SessionDescription) {
    // Internal because the ICE-restart offer in another file calls it.
    signaling.sendOffer(callId, sdp.description)
}

/** The coroutine that sends [sdp] as an offer of [callId] (SdpCallback kind 1). */
internal fun OfferSender(manager: CallManager, callId: String, sdp: SessionDescription): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { manager.sendOffer(callId, sdp) }
