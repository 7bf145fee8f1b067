/*
 * Runs one call at a time around a single CallInfo state flow that the screens collect; each
 * method reads the current value, checks a guard on its state, and replaces it with a copy.
 * startCall, or onIncomingCall followed by answerCall, sets up the peer connection through
 * preparePeer, whose ICE and connection callbacks feed onIceState and onConnected; the handler
 * objects installed in init and launched here carry the signaling work. In this class every ending
 * path goes through cleanup, which releases the peer, audio and watcher, then resets the state two
 * seconds later.
 */
package app.call

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Vibrator
import android.util.Log
import app.sync.DoctorReviewRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection

/**
 * Les appels audio et vidéo : l'état de l'appel ([callInfo]), la signalisation par Firestore et la
 * connexion WebRTC qu'il pilote. Un appel va de IDLE à CALLING (appelant) ou RINGING (appelé), puis
 * CONNECTING, CONNECTED (RECONNECTING pendant une coupure) et ENDED, avant de revenir à IDLE.
 */
class CallManager(val context: Context, @JvmField val webRtcManager: PeerConnectionHolder, repository: DoctorReviewRepository) {
    /**
     * peerHolder, holder and peerClient are all the constructor's webRtcManager, just as
     * callRepository is signaling and state is _callInfo.
     */
    @JvmField val peerHolder: PeerConnectionHolder = webRtcManager
    val holder: PeerConnectionHolder get() = webRtcManager
    val peerClient: PeerConnectionHolder get() = webRtcManager

    val signaling = FirestoreSignaling(repository.auth, repository.firestore)
    val callRepository: FirestoreSignaling get() = signaling
    /**
     * Main-thread scope; the SupervisorJob keeps one failed launch from cancelling the others.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Replaced as a whole on each change; cleanup's delayed reset compares against it with ==.
     */
    @JvmField val _callInfo = MutableStateFlow(CallInfo())
    @JvmField val state: MutableStateFlow<CallInfo> = _callInfo
    val callInfo: StateFlow<CallInfo> get() = _callInfo

    /**
     * Reset to false when a peer is prepared and on cleanup.
     */
    @JvmField var remoteDescriptionSet = false
    /** Candidats reçus avant la description distante. */
    val pendingCandidates = ArrayList<IceCandidate>()
    /**
     * Raised by attemptReconnect; back to 0 on connection and on cleanup.
     */
    @JvmField var reconnectAttempts = 0
    var callTimeoutJob: Job? = null
    /**
     * At most one ticker: onConnected starts it only when the previous one is not active.
     */
    private var durationJob: Job? = null
    private var iceRestartJob: Job? = null

    /**
     * Both stay null until assigned; every use goes through ?., so without them audio routing and
     * vibration are skipped.
     */
    var audioManager: AudioManager? = null
    var vibrator: Vibrator? = null

    init {
        // These handlers are installed once per manager and serve every call, unlike the per-call
        // callbacks set in preparePeer.
        webRtcManager.eventHandler = CallEventHandler(this, 1)
        webRtcManager.onTimeout = CallEventHandler(this, 2)
        // Le reste de la signalisation se branche à la connexion du compte (CaseFunction 5).
        signaling.onIceRestartOffer = CallSignalHandler(this, 3)
        signaling.onIceRestartAnswer = CallSignalHandler(this, 4)
    }

    private fun preparePeer(isVideo: Boolean, isCaller: Boolean) {
        // Les candidats reçus pendant la sonnerie restent dans pendingCandidates (vidée par cleanup).
        remoteDescriptionSet = false
        // Replaced on every call setup, so callbacks always belong to the current peer.
        webRtcManager.onIceCandidate = { candidate ->
            // Les candidats partent dès que l'appel a son id (l'appelant ne l'a qu'après createCall).
            scope.launch {
                // Waits up to 15 s for a callId or for IDLE; IDLE yields an empty id and a timeout
                // yields null, and in both cases the candidate is dropped.
                val callId = withTimeoutOrNull(15000L) { _callInfo.first { it.callId.isNotEmpty() || it.state == CallState.IDLE }.callId }
                if (!callId.isNullOrEmpty()) IceCandidateSender(this@CallManager, callId, candidate)(this)
            }
        }
        webRtcManager.onIceConnectionChange = { onIceState(it) }
        webRtcManager.onConnectionChange = { if (it == PeerConnection.PeerConnectionState.CONNECTED) onConnected() }
        // Created after the callbacks are set, so the earliest events reach them.
        webRtcManager.createPeerConnection(isVideo, isCaller)
    }

    /** Appelle [remoteUid] : l'offre est créée, puis l'appel est écrit dans Firestore. */
    fun startCall(remoteUid: String, callerUid: String, remoteNom: String, isVideo: Boolean) {
        val current = _callInfo.value.state
        // ENDED is accepted so a new call can start during cleanup's 2 s pause.
        if (current != CallState.IDLE && current != CallState.ENDED) return
        // An empty callerUid falls back to the signed-in uid.
        val myUid = callerUid.ifEmpty { signaling.currentUid() }
        // No callId yet; ICE candidates wait for it in preparePeer.
        _callInfo.value = CallInfo(remoteUid = remoteUid, remoteNom = remoteNom, isVideo = isVideo, isOutgoing = true, state = CallState.CALLING)
        preparePeer(isVideo, true)
        webRtcManager.createOffer(OfferCallback(this, myUid, remoteUid, remoteNom, isVideo))
    }

    fun onIncomingCall(callId: String, callerUid: String, callerNom: String, type: String) {
        val current = _callInfo.value.state
        // Any call in progress answers the new one with reason busy; runCatching hides a failed
        // write.
        if (current != CallState.IDLE && current != CallState.ENDED) {
            Log.d("CallManager", "Busy — declining incoming call $callId")
            scope.launch { runCatching { signaling.endCall(callId, "busy") } }
            return
        }
        Log.d("CallManager", "Incoming call $callId from $callerNom ($type)")
        _callInfo.value = CallInfo(callId = callId, remoteUid = callerUid, remoteNom = callerNom, isVideo = type == "video", isOutgoing = false, state = CallState.RINGING)
        signaling.watchCall(callId)
        scope.launch { runCatching { signalCall(this@CallManager, _callInfo.value) } }
        // Pattern: wait 0 ms, vibrate 800 ms, pause 800 ms; repeat index 0 loops from the start
        // until cancel in answerCall or cleanup.
        vibrator?.vibrate(longArrayOf(0, 800, 800), 0)
        val intent = Intent().setClassName(context, "com.branerex.voip.IncomingCallActivity")
            .putExtra("callerNom", callerNom)
            .putExtra("callType", type)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If the activity cannot start, the call still rings in state RINGING.
        try { context.startActivity(intent) } catch (e: Exception) { Log.w("CallManager", "Incoming call screen not shown", e) }
    }

    /** Répond à l'appel qui sonne ; l'offre arrive ensuite par la signalisation. */
    fun answerCall() {
        val info = _callInfo.value
        if (info.state != CallState.RINGING) return
        vibrator?.cancel()
        // The state leaves RINGING before the peer is built, so a second answerCall hits the guard
        // and does nothing.
        _callInfo.value = info.copy(state = CallState.CONNECTING)
        preparePeer(info.isVideo, false)
        scope.launch { acceptCall(this@CallManager, info) }
    }

    fun rejectCall() {
        val info = _callInfo.value
        if (info.state != CallState.RINGING) return
        // info was read before cleanup changes the state, so the update gets the ringing call's
        // data; cleanup does not wait for this launch.
        scope.launch { runCatching { RejectCallUpdate(this@CallManager, info)(this) } }
        cleanup()
    }

    fun onCallAccepted(callId: String) {
        val info = _callInfo.value
        // A late acceptance for another call, or one arriving after the caller cancelled, is
        // ignored.
        if (info.callId != callId || info.state != CallState.CALLING) return
        Log.d("CallManager", "Call accepted: $callId")
        callTimeoutJob?.cancel()
        _callInfo.value = info.copy(state = CallState.CONNECTING)
    }

    fun flushPendingCandidates() {
        // Copies then clears before adding, so the loop walks a fixed snapshot.
        val pending = ArrayList(pendingCandidates)
        pendingCandidates.clear()
        for (candidate in pending) webRtcManager.addIceCandidate(candidate)
        Log.d("CallManager", "Flushed ${pending.size} pending ICE candidates")
    }

    private fun onConnected() {
        val info = _callInfo.value
        // Repeated CONNECTED events, or one arriving after the call ended, change nothing.
        if (info.state == CallState.CONNECTED || info.state == CallState.IDLE || info.state == CallState.ENDED) return
        callTimeoutJob?.cancel()
        iceRestartJob?.cancel()
        reconnectAttempts = 0
        audioManager?.mode = AudioManager.MODE_IN_COMMUNICATION
        // Applies a speaker choice made before connection, kept in isSpeakerOn.
        audioManager?.isSpeakerphoneOn = info.isSpeakerOn
        _callInfo.value = info.copy(state = CallState.CONNECTED)
        if (durationJob?.isActive != true) durationJob = scope.launch(block = CallDurationTicker(this))
        Log.d("CallManager", "Call connected: ${info.callId}")
    }

    private fun onIceState(iceState: PeerConnection.IceConnectionState) {
        val info = _callInfo.value
        when (iceState) {
            // Only a connected call moves to RECONNECTING; any earlier restart timer is replaced
            // by a new one.
            PeerConnection.IceConnectionState.DISCONNECTED -> if (info.state == CallState.CONNECTED) {
                _callInfo.value = info.copy(state = CallState.RECONNECTING)
                iceRestartJob?.cancel()
                iceRestartJob = scope.launch(block = IceRestartTimeout(this))
            }
            // Recovery comes back through onConnected, which cancels the restart timer and zeroes
            // the attempt count.
            PeerConnection.IceConnectionState.FAILED -> if (info.state == CallState.CONNECTED || info.state == CallState.RECONNECTING) attemptReconnect()
            else -> {}
        }
    }

    fun attemptReconnect() {
        reconnectAttempts++
        Log.d("CallManager", "Reconnect attempt $reconnectAttempts")
        _callInfo.value = _callInfo.value.copy(state = CallState.RECONNECTING)
        restartIce()
    }

    /** L'appelant envoie une offre de redémarrage ICE ; l'appelé y répond quand elle arrive. */
    fun restartIce() {
        // On the callee side this launches nothing.
        if (_callInfo.value.isOutgoing) scope.launch(block = IceRestartOffer(this))
    }

    fun toggleMute() {
        val info = _callInfo.value
        val muted = !info.isMuted
        // With no local audio track, only the flag flips.
        webRtcManager.localAudioTrack?.setEnabled(!muted)
        _callInfo.value = info.copy(isMuted = muted)
    }

    fun toggleSpeaker() {
        val info = _callInfo.value
        val speaker = !info.isSpeakerOn
        audioManager?.isSpeakerphoneOn = speaker
        _callInfo.value = info.copy(isSpeakerOn = speaker)
    }

    fun toggleCamera() = CallEventHandler(this, 5).invoke()

    fun switchCamera() = CallEventHandler(this, 6).invoke()

    /** Raccroche (ou annule l'appel sortant) et prévient le correspondant. */
    fun endCall() {
        val info = _callInfo.value
        if (info.state == CallState.IDLE || info.state == CallState.ENDED) return
        // A ringing call is refused instead of hung up.
        if (info.state == CallState.RINGING) {
            rejectCall()
            return
        }
        // An outgoing call with no callId yet writes nothing and is only cleaned up locally;
        // otherwise the reason is cancelled while still CALLING and hangup after.
        if (info.callId.isNotEmpty()) {
            val reason = if (info.state == CallState.CALLING) "cancelled" else "hangup"
            scope.launch { runCatching { signaling.endCall(info.callId, reason) } }
        }
        cleanup()
    }

    /** Le correspondant a raccroché, refusé ou annulé. */
    fun onCallEnded() {
        val info = _callInfo.value
        // End notices for a call already over are ignored.
        if (info.state == CallState.IDLE || info.state == CallState.ENDED) return
        cleanup()
    }

    /**
     * No guard: it runs in any state, so callers check first.
     */
    fun cleanup() {
        callTimeoutJob?.cancel()
        callTimeoutJob = null
        durationJob?.cancel()
        durationJob = null
        iceRestartJob?.cancel()
        iceRestartJob = null
        vibrator?.cancel()
        signaling.stopWatching()
        webRtcManager.close()
        remoteDescriptionSet = false
        pendingCandidates.clear()
        reconnectAttempts = 0
        audioManager?.mode = AudioManager.MODE_NORMAL
        audioManager?.isSpeakerphoneOn = false
        // ENDED keeps the callId and duration so the screen can show the end; e.g. a call ended at
        // 95 s logs "after 95s".
        val ended = _callInfo.value.copy(state = CallState.ENDED)
        _callInfo.value = ended
        Log.d("CallManager", "Call ended: ${ended.callId} after ${ended.durationSeconds}s")
        // After 2 s the state returns to a fresh CallInfo only if nothing changed meanwhile: if
        // startCall began a new call from ENDED, the value differs and is left alone.
        scope.launch {
            delay(2000L)
            if (_callInfo.value == ended) _callInfo.value = CallInfo()
        }
    }
}
