/*
 * Dispatches on kind to one of five unrelated callbacks that share a three-argument signature:
 * opening a call screen, handing an ICE candidate to a CallManager, passing a Throwable to the
 * target, building a CancellationCallback, or calling b() on the target. Arguments are cast to the
 * types each kind expects, so a mismatched call throws ClassCastException. Only kind 3 returns a
 * value; every other kind returns Unit.
 */
package app.navigation

import android.util.Log
import androidx.navigation.NavController
import app.call.CallManager
import app.callbacks.CancellationCallback
import org.webrtc.IceCandidate
import java.net.URLEncoder

/** Actions d'appel (navigation, candidats ICE) et rappels d'annulation, selon [kind]. */
internal class CallActionHandler(
    private val target: Any,
    private val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            1 -> {
                val callManager = target as CallManager
                val candidate = p1 as String
                val sdpMid = p2 as String
                val sdpMLineIndex = p3 as Int
                // The WebRTC constructor takes sdpMid, then the line index, then the candidate
                // SDP, so the first argument p1 goes last.
                val iceCandidate = IceCandidate(sdpMid, sdpMLineIndex, candidate)
                // Candidates that arrive before the remote description is set are queued in
                // pendingCandidates instead of being added to the peer.
                if (callManager.remoteDescriptionSet) {
                    Log.d("CallManager", "ICE candidate added: ${callManager.peerClient.addIceCandidate(iceCandidate)} (sdpMid=${sdpMid})")
                } else {
                    Log.d("CallManager", "Buffering ICE candidate (remote desc not set yet) sdpMid=${sdpMid}")
                    callManager.pendingCandidates.add(iceCandidate)
                }
            }
            0 -> {
                val room = p1 as String
                val nom = p2 as String
                val audioOnly = p3 as Boolean
                val navController = target as NavController
                // The voip room ignores nom and audioOnly. Any other room builds a videocall
                // route: for example, room abc, nom Jean Dupont and audioOnly false give
                // videocall/abc?interlocuteur=Jean+Dupont&audioOnly=false.
                if (room == "voip") {
                    navController.navigate("voip_call")
                } else {
                    navController.navigate("videocall/$room?interlocuteur=${URLEncoder.encode(nom, "UTF-8")}&audioOnly=$audioOnly")
                }
            }
            2 -> {
                (target as com.google.firebase.firestore.pipeline.a_2).invoke(p1 as Throwable?)
            }
            3 -> {
                return CancellationCallback(p3, target as o7.h_2, p1 as u7.i, 1)
            }
            else -> {
                (target as v7.h_2).b()
            }
        }
        return Unit
    }
}
