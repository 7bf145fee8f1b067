/*
 * Shows the call held by a CallManager and closes itself once that call is over. It collects
 * callInfo, picks the video or audio layout, and adds mute and speaker buttons once the call is
 * past ringing; every button calls the manager, whose new state flows back into the screen.
 * Leaving the screen while an outgoing call is still ringing at the other end cancels that call.
 */
package app.call

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material.icons.filled.VolumeOff
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * L'écran de l'appel du [callManager] (route "call") : l'appel vidéo ou audio selon l'appel, le
 * micro et le haut-parleur une fois l'appel pris. [onBack] ferme l'écran quand l'appel, fini,
 * revient à IDLE.
 */
@Composable
fun CallScreen(callManager: CallManager, onBack: () -> Unit) {
    // Each new callInfo value recomposes the screen.
    val info = callManager.callInfo.collectAsState().value
    // Un écran ouvert avant que l'appel parte ne se ferme pas : seul un appel vu se termine.
    val seen = remember(callManager) { BooleanArray(1) }
    // Runs on each state change; e.g. opened at IDLE, then CALLING marks it seen, ENDED does
    // nothing, and the IDLE that follows 2 s later calls onBack.
    LaunchedEffect(info.state) {
        if (info.state != CallState.IDLE) seen[0] = true else if (seen[0]) onBack()
    }
    // Quitté (retour) pendant qu'il sonne encore chez le correspondant, l'appel sortant est annulé.
    DisposableEffect(callManager) { onDispose { if (callManager.callInfo.value.state == CallState.CALLING) callManager.endCall() } }
    // Tracks and the EGL context are read again at each recomposition.
    val holder = callManager.peerHolder
    // Remembered per manager so the same lambda instances are passed on every recomposition.
    val onAnswer: () -> Unit = remember(callManager) { { callManager.answerCall() } }
    val onReject: () -> Unit = remember(callManager) { { callManager.rejectCall() } }
    val onHangup: () -> Unit = remember(callManager) { { callManager.endCall() } }
    val onToggleCamera: () -> Unit = remember(callManager) { { callManager.toggleCamera() } }
    val onSwitchCamera: () -> Unit = remember(callManager) { { callManager.switchCamera() } }
    // Same dark blue as CallBackground in CallScreens, which is private there.
    Box(Modifier.fillMaxSize().background(Color(0xFF0A1628))) {
        if (info.isVideo) {
            // 120 is the local preview size in dp.
            videoCallContent(
                info, holder.localVideoTrack, holder.remoteVideoTrack, holder.eglBase?.eglBaseContext, 120,
                onAnswer, onReject, onHangup, onToggleCamera, onSwitchCamera
            )
        } else {
            // showCamera false: an audio call gets no camera button.
            callScreenContent(info, false, onAnswer, onReject, onHangup, onToggleCamera)
        }
        // While ringing only answer and reject show; mute and speaker appear from CONNECTING on.
        if (info.state == CallState.CONNECTING || info.state == CallState.CONNECTED || info.state == CallState.RECONNECTING) {
            // 160 dp from the bottom clears the hangup row, whose 72 dp button sits 64 dp up (64 +
            // 72 = 136).
            Row(
                Modifier.fillMaxWidth().padding(bottom = 160.dp).align(Alignment.BottomCenter),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // The icon shows the current state and the description names what a tap does.
                IconButton(onClick = { callManager.toggleMute() }, modifier = Modifier.size(56.dp).background(Color.White.copy(alpha = 0.15f), CircleShape)) {
                    Icon(
                        if (info.isMuted) Icons.Filled.MicOff else Icons.Filled.Mic,
                        contentDescription = if (info.isMuted) "Activer micro" else "Couper micro",
                        tint = Color.White
                    )
                }
                IconButton(onClick = { callManager.toggleSpeaker() }, modifier = Modifier.size(56.dp).background(Color.White.copy(alpha = 0.15f), CircleShape)) {
                    Icon(
                        if (info.isSpeakerOn) Icons.Filled.VolumeUp else Icons.Filled.VolumeOff,
                        contentDescription = if (info.isSpeakerOn) "Couper haut-parleur" else "Haut-parleur",
                        tint = Color.White
                    )
                }
            }
        }
    }
}
