/*
 * Draws the call screens: a status line built from CallInfo, the audio layout with its
 * stage-dependent buttons, the video layout that stacks video views beneath that same layout, the
 * WebRTC video view, and a round labelled button. These functions display only the state they
 * receive and pass taps to the callbacks they are given; only showCallScreen reaches CallManager,
 * by handing off to CallScreen. renderVideoTrack ties a native SurfaceViewRenderer's lifetime to
 * the composition. JvmName names the file class CallScreens.
 */
@file:JvmName("CallScreens")

package app.call

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material.icons.filled.VideocamOff
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.renralin.actions.CaseFunction
import org.webrtc.EglBase
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

/**
 * Shared by the video layout and the button cards; the red and green fill the hangup and answer
 * buttons.
 */
private val CallBackground = Color(0xFF0A1628)
private val HangupRed = Color(0xFFFF3B30)
private val AnswerGreen = Color(0xFF34C759)

/** Ce que l'écran dit de l'appel : l'attente, la sonnerie, la connexion, la durée (mm:ss), la fin. */
internal fun callStatusText(info: CallInfo): String = when (info.state) {
    // Nothing to show when no call exists.
    CallState.IDLE -> ""
    CallState.CALLING -> "Appel en cours..."
    CallState.RINGING -> if (info.isVideo) "Appel video entrant" else "Appel audio entrant"
    CallState.CONNECTING -> "Connexion..."
    // Minutes and seconds, two digits each: 125 s gives 02:05, and 3725 s gives 62:05 since hours
    // are not split out.
    CallState.CONNECTED -> "%02d:%02d".format(info.durationSeconds / 60, info.durationSeconds % 60)
    CallState.RECONNECTING -> "Reconnexion..."
    CallState.ENDED -> "Appel terminé"
}

/** L'écran de l'appel du [callManager] (CallbackLambda) : le même que [CallScreen]. */
@Composable
fun showCallScreen(callManager: CallManager, onBack: () -> Unit) {
    CallScreen(callManager, onBack)
}

/**
 * L'appel sans vidéo (ou sous la vidéo) : le correspondant, l'état, et les boutons de l'étape —
 * refuser et accepter pendant la sonnerie, sinon raccrocher (et la caméra si [showCamera]).
 */
@Composable
fun callScreenContent(
    state: CallInfo,
    showCamera: Boolean,
    onAnswer: () -> Unit,
    onReject: () -> Unit,
    onHangup: () -> Unit,
    onToggleCamera: () -> Unit,
    modifier: Modifier = Modifier
) {
    // SpaceBetween sends the name and status to the top and the buttons to the bottom, 64 dp in
    // from each edge.
    Column(
        modifier = modifier.fillMaxSize().padding(vertical = 64.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(state.remoteNom, color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            Text(callStatusText(state), color = Color.White.copy(alpha = 0.7f), fontSize = 16.sp)
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
            if (state.state == CallState.RINGING) {
                FloatingActionButton(onClick = onReject, modifier = Modifier.size(72.dp), containerColor = HangupRed, contentColor = Color.White) {
                    // The decline control is held untyped and cast to a composable lambda here.
                    @Suppress("UNCHECKED_CAST")
                    (SecondaryControlStyles.declineComposable as @Composable () -> Unit)()
                }
                FloatingActionButton(onClick = onAnswer, modifier = Modifier.size(72.dp), containerColor = AnswerGreen, contentColor = Color.White) {
                    Icon(if (state.isVideo) Icons.Filled.Videocam else Icons.Filled.Call, contentDescription = "Accepter")
                }
            } else {
                // Only the video layout passes showCamera true.
                if (showCamera) {
                    IconButton(onClick = onToggleCamera, modifier = Modifier.size(56.dp).background(Color.White.copy(alpha = 0.15f), CircleShape)) {
                        Icon(
                            if (state.isCameraOff) Icons.Filled.VideocamOff else Icons.Filled.Videocam,
                            contentDescription = if (state.isCameraOff) "Activer caméra" else "Couper caméra",
                            tint = Color.White
                        )
                    }
                }
                FloatingActionButton(onClick = onHangup, modifier = Modifier.size(72.dp), containerColor = HangupRed, contentColor = Color.White) {
                    @Suppress("UNCHECKED_CAST")
                    (CallControlStyles.hangupComposable as @Composable () -> Unit)()
                }
            }
        }
    }
}

/**
 * L'appel vidéo : la vidéo du correspondant en plein écran, la sienne en vignette de
 * [localPreviewSize] dp (sauf caméra coupée), par-dessus l'appel et le bouton qui change de caméra.
 */
@Composable
fun videoCallContent(
    state: CallInfo,
    localVideoTrack: VideoTrack?,
    remoteVideoTrack: VideoTrack?,
    eglContext: EglBase.Context?,
    localPreviewSize: Int,
    onAnswer: () -> Unit,
    onReject: () -> Unit,
    onHangup: () -> Unit,
    onToggleCamera: () -> Unit,
    onSwitchCamera: () -> Unit
) {
    // Children are drawn in order: remote video at the back, then the preview, then the controls,
    // with the switch button on top.
    Box(Modifier.fillMaxSize().background(CallBackground)) {
        // Without a remote track the dark background shows through.
        if (remoteVideoTrack != null) renderVideoTrack(remoteVideoTrack, eglContext, Modifier.fillMaxSize(), false)
        // With the camera off the preview is removed, not left blank.
        if (localVideoTrack != null && !state.isCameraOff) {
            renderVideoTrack(localVideoTrack, eglContext, Modifier.padding(16.dp).size(localPreviewSize.dp).align(Alignment.TopEnd), true)
        }
        callScreenContent(state, true, onAnswer, onReject, onHangup, onToggleCamera)
        // Switching cameras is offered once the call is past ringing and only when a local track
        // exists.
        if (state.state != CallState.RINGING && localVideoTrack != null) {
            IconButton(onClick = onSwitchCamera, modifier = Modifier.padding(16.dp).align(Alignment.TopStart)) {
                @Suppress("UNCHECKED_CAST")
                (CallControlStyles.flipCameraComposable as @Composable () -> Unit)()
            }
        }
    }
}

/** La vidéo de [track] dans une vue WebRTC liée à [eglContext] ; [mirror] pour sa propre caméra. */
@Composable
fun renderVideoTrack(track: VideoTrack?, eglContext: EglBase.Context?, modifier: Modifier, mirror: Boolean) {
    val context = LocalContext.current
    // One renderer per track: a new track builds a new native view.
    val renderer = remember(track) {
        SurfaceViewRenderer(context).apply {
            // A null events argument asks for no frame or resolution callbacks.
            init(eglContext, null)
            setMirror(mirror)
            setEnableHardwareScaler(true)
        }
    }
    // The sink is added here and, keyed on the same track, removed when the effect is disposed.
    DisposableEffect(track) {
        track?.addSink(renderer)
        // La vue est détachée de la piste et rendue quand l'écran se ferme (CaseFunction 14).
        onDispose { if (track != null) CaseFunction(track, 14)(renderer) else renderer.release() }
    }
    // The factory returns the remembered renderer instead of creating a view.
    AndroidView(factory = { renderer }, modifier = modifier)
}

/** Un bouton de l'appel : [icon] dans un rond (clair quand [active]), [label] dessous. */
@Composable
fun renderCallerCard(icon: Painter, label: String, active: Boolean, onClick: () -> Unit) {
    // The whole 80 dp column, label included, takes the click.
    Column(Modifier.width(80.dp).clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            Modifier.size(56.dp).background(if (active) Color.White else Color.White.copy(alpha = 0.15f), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // Colors invert when active: a dark icon on white instead of white on a translucent
            // circle.
            Icon(icon, contentDescription = label, tint = if (active) CallBackground else Color.White)
        }
        Spacer(Modifier.height(6.dp))
        Text(label, color = Color.White.copy(alpha = 0.8f), fontSize = 12.sp)
    }
}
