/*
 * Completes an ICE restart offer: the created SDP is rewritten by mungeSdp using the holder's
 * preferred codec, set as the local description, and then handed to onLocalOffer.
 */
package app.call

import android.util.Log
import sdp.SdpOperationTag
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

/** Specialized observer for ICE restart offer creation. */
class IceRestartObserver(
    private val manager: PeerConnectionHolder,
    private val onLocalOffer: (SessionDescription) -> Unit
) : SdpObserver {
    override fun onCreateSuccess(sdp: SessionDescription) {
        val mungedSdp = PeerConnectionHolder.mungeSdp(manager, sdp.description, manager.preferredCodec)
        val mungedOffer = SessionDescription(sdp.type, mungedSdp)
        manager.peerConnection?.setLocalDescription(SdpOperationTag("ICE restart setLocal", 5, false), mungedOffer)
        // This runs right after setLocalDescription is issued, without waiting for the
        // SdpOperationTag observer to report success.
        onLocalOffer(mungedOffer)
    }
    override fun onSetSuccess() {}
    override fun onCreateFailure(error: String) { Log.e("WebRTCManager", "❌ ICE restart offer failed: $error") }
    override fun onSetFailure(error: String) {}
}

typealias SdpCreateObserver = IceRestartObserver
