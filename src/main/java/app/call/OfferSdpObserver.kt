/*
 * Handles the result of creating a WebRTC offer, following the same steps as the answer path. The
 * offer SDP is rewritten by processSdp, set locally under a tagged operation, and then handed to
 * onOfferCreated.
 */
package app.call

import android.util.Log
import org.webrtc.PeerConnection
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import sdp.SdpOperationTag

class OfferSdpObserver(
    private val manager: PeerConnectionHolder,
    private val peerConnection: PeerConnection,
    private val onOfferCreated: OfferCallback
) : SdpObserver {
    override fun onCreateSuccess(sdp: SessionDescription) {
        Log.d("WebRTCManager", "✅ Offer created (${sdp.description.length} chars)")
        val mangledSdp = manager.processSdp(sdp.description, manager.sdpOptions)
        val modified = SessionDescription(sdp.type, mangledSdp)
        peerConnection.setLocalDescription(SdpOperationTag("setLocalOffer", 5, false), modified)
        onOfferCreated(modified)
    }
    override fun onCreateFailure(error: String) { Log.e("WebRTCManager", "❌ Create offer FAILED: $error") }
    override fun onSetSuccess() {}
    /**
     * setLocalDescription reports to the SdpOperationTag passed to it rather than to this
     * observer, so the set callbacks stay empty.
     */
    override fun onSetFailure(error: String) {}
}
