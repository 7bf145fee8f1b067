/*
 * Sends a fresh ICE restart offer for the current call. It waits two seconds, reads the call id,
 * has the peer connection create an offer with IceRestart set, and sends the offer through
 * signaling.
 */
package app.call

import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.webrtc.MediaConstraints
import org.webrtc.SessionDescription

// ICE restart
private suspend fun CallManager.restartIceOffer() {
    delay(2000L)  // brief wait
    val callId = _callInfo.value.callId
    // An empty call id means there is no call to send the offer to, so the restart is skipped.
    if (callId.isEmpty()) return

    val webRtc = webRtcManager
    // The callback captures the id read above, so the offer goes to that call even if the state
    // changes later.
    val onOfferCreated: (SessionDescription) -> Unit = { sdp ->
        scope.launch { sendOffer(callId, sdp) }
    }
    val constraints = MediaConstraints()
    constraints.mandatory.add(MediaConstraints.KeyValuePair("IceRestart", "true"))
    constraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
    constraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", if (webRtc.isVideo) "true" else "false"))
    Log.d("WebRTCManager", "🔄 Performing ICE restart...")
    // With a null peerConnection, no offer is created and nothing is sent.
    webRtc.peerConnection?.createOffer(SdpCreateObserver(webRtc, onOfferCreated), constraints)
}

/** The coroutine that sends an ICE restart offer. */
internal fun IceRestartOffer(manager: CallManager): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { manager.restartIceOffer() }
