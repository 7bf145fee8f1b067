/*
 * Owns one WebRTC peer connection at a time, together with its local microphone and camera tracks,
 * a heartbeat data channel and a default-network callback. The factory and EGL context are set
 * from outside before createPeerConnection runs. createPeerConnection builds the connection, adds
 * the audio track, starts the camera for video calls, opens the heartbeat channel on the caller's
 * side and registers for network changes. close undoes all of this but keeps the factory. Observer
 * events are forwarded to the on-callbacks, with remote tracks posted through the main-thread
 * handler, and network or capture changes run later as posted WebRtcManagerTask instances.
 */
package app.call

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import android.util.Log
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.DataChannel
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpReceiver
import org.webrtc.SessionDescription
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoSource
import org.webrtc.VideoTrack

/**
 * La connexion WebRTC d'un appel : la fabrique (créée une fois), la connexion, les pistes locales
 * (micro, caméra), le canal "heartbeat" qui vérifie que le correspondant répond, et l'écoute du
 * réseau. CallManager la pilote ; ses rappels (onIceCandidate, onConnectionChange, ...) lui
 * rapportent ce que la connexion fait.
 */
class PeerConnectionHolder(val context: Context) {
    /** Créée une fois, à la connexion du compte (CaseFunction 5). */
    var peerConnectionFactory: PeerConnectionFactory? = null
    /**
     * Its context goes to the camera's SurfaceTextureHelper; when it is null, a null shared
     * context is passed.
     */
    var eglBase: EglBase? = null
    /**
     * Without it, no network callback is registered and close has nothing to unregister.
     */
    var connectivityManager: ConnectivityManager? = null
    var peerConnection: PeerConnection? = null
    /**
     * Set by createPeerConnection; offers and answers ask for remote video only when it is true.
     */
    var isVideo: Boolean = true

    @JvmField var localVideoTrack: VideoTrack? = null
    var localAudioTrack: AudioTrack? = null
    var remoteVideoTrack: VideoTrack? = null
    var remoteAudioTrack: AudioTrack? = null
    @JvmField var videoCapturer: CameraVideoCapturer? = null
    private var videoSource: VideoSource? = null
    private var audioSource: AudioSource? = null
    private var surfaceTextureHelper: SurfaceTextureHelper? = null
    /**
     * startCamera and restoreCaptureState start capture with these values; the defaults are
     * 1280×720 at 30 fps.
     */
    @JvmField var capturing: Boolean = false
    @JvmField var captureWidth: Int = 1280
    @JvmField var captureHeight: Int = 720
    @JvmField var captureFps: Int = 30

    /** Changement de réseau pendant l'appel (WebRtcManagerTask 0 et 1). */
    @JvmField var eventHandler: CallEventHandler? = null
    /** Le correspondant ne répond plus sur le canal heartbeat. */
    var onTimeout: (() -> Any?)? = null
    var onIceCandidate: ((IceCandidate) -> Unit)? = null
    var onIceConnectionChange: ((PeerConnection.IceConnectionState) -> Unit)? = null
    var onConnectionChange: ((PeerConnection.PeerConnectionState) -> Unit)? = null
    var onVideoTrack: ((VideoTrack) -> Unit)? = null
    var onAudioTrack: ((AudioTrack) -> Unit)? = null

    /**
     * Handler on the main looper: remote-track callbacks, network events and capture changes are
     * posted to it, and close removes the pending heartbeat task from it.
     */
    val handler = Handler(Looper.getMainLooper())
    var heartbeatChannel: DataChannel? = null
    var heartbeatTask: Runnable? = null
    /** Dernier message reçu sur le canal heartbeat (ping ou pong), en millisecondes. */
    var lastPongTime: Long = 0L
    /**
     * Alias of lastPongTime; reading or writing it touches the same field.
     */
    var lastHeartbeatTime: Long
        get() = lastPongTime
        set(value) { lastPongTime = value }
    /**
     * Heartbeat every 3000 ms with a 15000 ms timeout, that is five periods without a message; the
     * Ms properties are read-only aliases.
     */
    val heartbeatIntervalMillis: Long = 3000L
    val heartbeatIntervalMs: Long get() = heartbeatIntervalMillis
    val timeoutMillis: Long = 15000L
    val heartbeatTimeoutMs: Long get() = timeoutMillis

    /** Codec vidéo mis en tête des offres et réponses. */
    var preferredCodec: String = "VP8"
    /**
     * Alias of preferredCodec.
     */
    val sdpOptions: String get() = preferredCodec

    /**
     * Non-null only while a callback is registered, which keeps registerNetworkCallback from
     * registering twice.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /** Nouvelle connexion avec le micro (et la caméra pour un appel vidéo) ; l'appelant ouvre le canal heartbeat. */
    fun createPeerConnection(video: Boolean, isCaller: Boolean) {
        // Throws if the factory has not been set yet.
        val factory = peerConnectionFactory!!
        isVideo = video
        // A single public STUN server is the only ICE server; no relay server is configured.
        val config = PeerConnection.RTCConfiguration(
            listOf(PeerConnection.IceServer.builder("stun:stun.l.google.com:19302").createIceServer())
        )
        config.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
        // Continual gathering keeps producing candidates after the first round, so candidates for
        // a new network still reach onIceCandidate during the call.
        config.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY
        val pc = factory.createPeerConnection(config, object : PeerConnection.Observer {
            override fun onIceCandidate(candidate: IceCandidate) {
                onIceCandidate?.invoke(candidate)
            }

            override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState) {
                Log.d("WebRTCManager", "🧊 ICE state: $newState")
                onIceConnectionChange?.invoke(newState)
            }

            override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {
                Log.d("WebRTCManager", "🔗 Connection state: $newState")
                onConnectionChange?.invoke(newState)
            }

            // Remote tracks are stored at once but reported through the main-thread handler,
            // because this observer runs on a WebRTC thread.
            override fun onAddTrack(receiver: RtpReceiver, mediaStreams: Array<MediaStream>) {
                when (val track = receiver.track()) {
                    is VideoTrack -> { remoteVideoTrack = track; handler.post { onVideoTrack?.invoke(track) } }
                    is AudioTrack -> { remoteAudioTrack = track; handler.post { onAudioTrack?.invoke(track) } }
                }
            }

            // Only the callee gets the channel here, since the caller created it itself; a channel
            // with any other label is ignored.
            override fun onDataChannel(dataChannel: DataChannel) {
                if (dataChannel.label() == "heartbeat") {
                    heartbeatChannel = dataChannel
                    dataChannel.registerObserver(HeartbeatChannelObserver(this@PeerConnectionHolder))
                }
            }
        })
        peerConnection = pc

        // The source is kept so that close can dispose it; the audio track is added for video
        // calls too.
        val audioSource = factory.createAudioSource(MediaConstraints())
        this.audioSource = audioSource
        localAudioTrack = factory.createAudioTrack("audio0", audioSource)
        pc.addTrack(localAudioTrack!!, listOf("stream"))
        if (video) startCamera(factory, pc)
        // Only the caller creates the channel; the callee picks it up in onDataChannel.
        if (isCaller) {
            val channel = pc.createDataChannel("heartbeat", DataChannel.Init())
            heartbeatChannel = channel
            channel.registerObserver(HeartbeatChannelObserver(this))
        }
        // Runs last; if a callback is already registered, this call does nothing.
        registerNetworkCallback()
    }

    private fun startCamera(factory: PeerConnectionFactory, pc: PeerConnection) {
        val enumerator = Camera2Enumerator(context)
        // A front-facing camera is preferred, otherwise the first one listed; with no camera at
        // all, no video track is added and capturing stays false.
        val front = enumerator.deviceNames.firstOrNull { enumerator.isFrontFacing(it) } ?: enumerator.deviceNames.firstOrNull() ?: return
        val capturer = enumerator.createCapturer(front, null)
        // false marks the source as a camera feed, not a screencast.
        val source = factory.createVideoSource(false)
        surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", eglBase?.eglBaseContext)
        capturer.initialize(surfaceTextureHelper, context, source.capturerObserver)
        capturer.startCapture(captureWidth, captureHeight, captureFps)
        capturing = true
        videoCapturer = capturer
        videoSource = source
        localVideoTrack = factory.createVideoTrack("video0", source)
        pc.addTrack(localVideoTrack!!, listOf("stream"))
    }

    /**
     * Snapshot of the current format, for restoreCaptureState to bring back.
     */
    fun saveCaptureState(): CaptureState = CaptureState(capturing, captureWidth, captureHeight, captureFps)

    /**
     * Capture is restarted only if it was running when the state was saved, and capturing takes
     * the saved value either way.
     */
    fun restoreCaptureState(state: CaptureState) {
        captureWidth = state.width
        captureHeight = state.height
        captureFps = state.fps
        if (state.capturing) {
            videoCapturer?.startCapture(state.width, state.height, state.fps)
        }
        capturing = state.capturing
    }

    /** Change le format de capture (WebRtcManagerTask 2 l'applique sur le thread principal). */
    fun adaptCapture(width: Int, height: Int, fps: Int) {
        // The values are stored at once; the capturer itself changes only when the posted task
        // runs on the main thread.
        captureWidth = width
        captureHeight = height
        captureFps = fps
        handler.post(WebRtcManagerTask(this, 2))
    }

    private fun registerNetworkCallback() {
        // Returns without doing anything when there is no ConnectivityManager or a callback is
        // already registered.
        val cm = connectivityManager ?: return
        if (networkCallback != null) return
        val callback = object : ConnectivityManager.NetworkCallback() {
            // Network events are posted to the main thread as task 0 when a network becomes
            // available and task 1 when it is lost.
            override fun onAvailable(network: Network) { handler.post(WebRtcManagerTask(this@PeerConnectionHolder, 0)) }
            override fun onLost(network: Network) { handler.post(WebRtcManagerTask(this@PeerConnectionHolder, 1)) }
        }
        // A failed registration is logged and leaves networkCallback null, so a later
        // createPeerConnection tries again.
        try {
            cm.registerDefaultNetworkCallback(callback)
            networkCallback = callback
        } catch (e: Exception) {
            Log.w("WebRTCManager", "Network callback not registered", e)
        }
    }

    /** Offre de l'appelant ; [onOfferCreated] reçoit l'offre appliquée localement. */
    fun createOffer(onOfferCreated: OfferCallback) {
        val pc = peerConnection ?: return
        // Audio is always requested; remote video is requested only for a video call.
        val constraints = MediaConstraints()
        constraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
        constraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", if (isVideo) "true" else "false"))
        pc.createOffer(OfferSdpObserver(this, pc, onOfferCreated), constraints)
    }

    /** Réponse à l'offre distante déjà appliquée ; [onAnswerCreated] la reçoit. */
    fun createSdp(onAnswerCreated: SdpCallback) {
        val pc = peerConnection ?: return
        val constraints = MediaConstraints()
        constraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
        constraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", if (isVideo) "true" else "false"))
        pc.createAnswer(AnswerSdpObserver(this, pc, onAnswerCreated), constraints)
    }

    fun setRemoteDescription(sdp: SessionDescription, onSuccess: () -> Any?) {
        // onSuccess is wrapped for RemoteDescriptionObserver; without a connection, nothing
        // happens.
        peerConnection?.setRemoteDescription(RemoteDescriptionObserver(sdp) { onSuccess() }, sdp)
    }

    /**
     * Returns false when there is no connection, otherwise the library's own result.
     */
    fun addIceCandidate(candidate: IceCandidate): Boolean = peerConnection?.addIceCandidate(candidate) ?: false

    fun processSdp(sdp: String, codec: String): String = mungeSdp(this, sdp, codec)

    /** Ferme la connexion et libère la caméra, les pistes et le heartbeat ; la fabrique reste. */
    fun close() {
        // The pending heartbeat task is removed first so no check runs after close, and
        // lastPongTime goes back to 0.
        heartbeatTask?.let { handler.removeCallbacks(it) }
        heartbeatTask = null
        heartbeatChannel?.unregisterObserver()
        heartbeatChannel = null
        lastPongTime = 0L
        networkCallback?.let { callback ->
            try { connectivityManager?.unregisterNetworkCallback(callback) } catch (_: Exception) {}
        }
        networkCallback = null
        // An exception from stopCapture is swallowed so the releases after it still run.
        try { videoCapturer?.stopCapture() } catch (_: Exception) {}
        videoCapturer?.dispose()
        videoCapturer = null
        capturing = false
        videoSource?.dispose()
        videoSource = null
        surfaceTextureHelper?.dispose()
        surfaceTextureHelper = null
        // The connection is closed before its native object is disposed; the factory stays for the
        // next call.
        peerConnection?.close()
        peerConnection?.dispose()
        peerConnection = null
        audioSource?.dispose()
        audioSource = null
        localVideoTrack = null
        localAudioTrack = null
        remoteVideoTrack = null
        remoteAudioTrack = null
        Log.d("WebRTCManager", "Peer connection closed")
    }

    companion object {
        /** Met le codec [codec] en tête de la ligne m=video, s'il y figure. */
        fun mungeSdp(holder: PeerConnectionHolder, sdp: String, codec: String): String {
            // Works line by line on CRLF. If no rtpmap line names the codec, case-insensitively,
            // the SDP comes back unchanged. Example: "a=rtpmap:96 VP8/90000" gives payload 96, and
            // "m=video 9 UDP/TLS/RTP/SAVPF 97 96" becomes "m=video 9 UDP/TLS/RTP/SAVPF 96 97".
            val lines = sdp.split("\r\n")
            val payload = lines.firstOrNull { it.startsWith("a=rtpmap:") && it.substringAfter(' ').startsWith("$codec/", ignoreCase = true) }
                ?.substringAfter("a=rtpmap:")?.substringBefore(' ') ?: return sdp
            return lines.joinToString("\r\n") { line ->
                if (!line.startsWith("m=video ")) return@joinToString line
                val parts = line.split(' ')
                // The first three fields are media, port and protocol; a line with no payload
                // types, or without this payload, is kept as it is.
                if (parts.size <= 3 || payload !in parts.drop(3)) return@joinToString line
                (parts.take(3) + payload + parts.drop(3).filter { it != payload }).joinToString(" ")
            }
        }
    }
}
