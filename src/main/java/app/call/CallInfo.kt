/*
 * Holds one call's participants, direction, media type, state, toggles and elapsed seconds as
 * read-only values.
 */
package app.call

/**
 * With every default, this describes an idle, empty call.
 */
data class CallInfo(
    val callId: String = "",
    val remoteUid: String = "",
    val remoteNom: String = "",
    val isVideo: Boolean = true,
    val isOutgoing: Boolean = true,
    @JvmField val state: CallState = CallState.IDLE,
    val isMuted: Boolean = false,
    @JvmField val isCameraOff: Boolean = false,
    val isSpeakerOn: Boolean = false,
    val durationSeconds: Int = 0
)
