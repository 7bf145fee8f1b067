/*
 * Takes a created SDP offer and launches CallInitiator with it and the call details on the
 * manager's scope.
 */
package app.call

import android.util.Log

import kotlinx.coroutines.launch
import org.webrtc.SessionDescription

/**
 * Offer creation callback — initiates the call in Firestore after SDP is ready.
 */
class OfferCallback(
    val manager: CallManager,
    val callId: String,
    val remoteUid: String,
    val remoteNom: String,
    val isVideo: Boolean
) : (SessionDescription) -> Unit {
    override fun invoke(p1: SessionDescription) {
        val sdp = p1
        Log.d("CallManager", "Offer created, initiating Firestore call")
        // invoke returns without waiting for that coroutine to finish.
        manager.scope.launch(
            block = CallInitiator(manager, callId, remoteUid, remoteNom, isVideo, sdp)
        )
    }
}
