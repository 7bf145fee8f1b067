package app.call

import android.util.Log
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import org.webrtc.CameraVideoCapturer
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Les gestes d'un appel en fonctions suspendues (StartCallContinuation, HangupContinuation, ... en
 * sont les reprises) : chacun passe par le [manager] et rend la main quand l'appel en montre
 * l'effet. Les gestes sur un appel prennent son id et ne font rien s'il n'est plus l'appel en cours.
 */
class SignalingRepository(val manager: CallManager) {

    private fun isCurrent(callId: String?) = callId != null && callId.isNotEmpty() && manager.callInfo.value.callId == callId

    /** Rend l'uid dont les appels entrants sont écoutés (MainActivity les prépare à la connexion : CaseFunction 5). */
    suspend fun connect(): String = manager.signaling.currentUid()

    /**
     * Appelle [call].remoteUid ; rend l'id de l'appel une fois écrit dans Firestore.
     * Échoue si un appel est déjà en cours ou si l'appel n'a pas pu être créé.
     */
    suspend fun startCall(call: CallInfo): String {
        val current = manager.callInfo.value.state
        if (current != CallState.IDLE && current != CallState.ENDED) throw IllegalStateException("Un appel est déjà en cours")
        manager.startCall(call.remoteUid, "", call.remoteNom, call.isVideo)
        val callId = manager.callInfo.first { it.callId.isNotEmpty() || it.state == CallState.ENDED || it.state == CallState.IDLE }.callId
        if (callId.isEmpty()) throw IllegalStateException("Appel non créé")
        Log.d("CallManager", "Call started: $callId")
        return callId
    }

    /** Met fin à l'appel [callId] avec [reason] ; la fin est écrite avant que l'appel soit nettoyé. */
    suspend fun hangup(callId: String, reason: String): Boolean {
        if (!isCurrent(callId)) return false
        manager.signaling.endCall(callId, reason)
        manager.cleanup()
        Log.d("CallManager", "Call hung up: $callId reason=$reason")
        return true
    }

    /** Coupe ou rétablit le micro ; rend l'état du micro. */
    suspend fun setMuted(callId: String, muted: Boolean): Boolean {
        if (isCurrent(callId) && manager.callInfo.value.isMuted != muted) manager.toggleMute()
        return manager.callInfo.value.isMuted
    }

    /** Coupe ou rallume la caméra ; rend true si elle est coupée. */
    suspend fun toggleCamera(callId: String): Boolean {
        if (isCurrent(callId)) manager.toggleCamera()
        return manager.callInfo.value.isCameraOff
    }

    /** Passe à l'autre caméra ; rend true pour la caméra avant, null sans caméra. */
    suspend fun switchCamera(callId: String): Boolean? {
        val capturer = manager.peerHolder.videoCapturer
        if (!isCurrent(callId) || capturer == null) return null
        return suspendCancellableCoroutine { cont ->
            capturer.switchCamera(object : CameraVideoCapturer.CameraSwitchHandler {
                override fun onCameraSwitchDone(isFrontCamera: Boolean) {
                    CameraSwitchListener().onCameraSwitchDone(isFrontCamera)
                    cont.resume(isFrontCamera)
                }

                override fun onCameraSwitchError(errorDescription: String) {
                    CameraSwitchListener().onCameraSwitchError(errorDescription)
                    cont.resumeWithException(IllegalStateException(errorDescription))
                }
            })
        }
    }

    /** Relance la connexion de l'appel en cours ; rend l'état atteint (CONNECTED, ou la fin). */
    suspend fun reconnect(callId: String): CallState {
        val state = manager.callInfo.value.state
        if (!isCurrent(callId) || (state != CallState.CONNECTED && state != CallState.RECONNECTING)) return state
        manager.attemptReconnect()
        return manager.callInfo.first { it.state == CallState.CONNECTED || it.state == CallState.ENDED || it.state == CallState.IDLE }.state
    }
}
