/*
 * Bundles many unrelated callbacks into one function type, and the constructor's index picks which
 * one runs. The target is fixed at construction and the argument changes per call. Each branch
 * casts both to the types it expects, so a mismatched index and target throws ClassCastException.
 * RepositoryProvider uses index 0 as the handler for corrupted session data. Other branches cover
 * sign-in call setup, serial descriptor building, permission and UI callbacks, progress ring
 * drawing, video view teardown and preference pruning.
 */
package app.renralin.actions

import android.Manifest
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import auth.AuthState
import calls.CallEventCallback
import calls.IncomingCallCallback
import calls.IncomingCallsListener
import com.branerex.MainActivity
import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.pipeline.Expression
import common.SignalCallback
import events.EventHandler
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import model.UiEvent
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.PeerConnectionFactory
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack
import org.webrtc.audio.JavaAudioDeviceModule
import screens.FormState
import screens.InputState
import screens.LocationViewModel
import theme.GradientEndColor
import theme.GradientStartColor
import theme.PrimaryColor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class CaseFunction(val target: Any, val index: Int) : (Any?) -> Any? {

    /**
     * Indices 0 to 18 each have their own branch, and any other index falls to the else branch.
     * Side-effect branches return Unit, value branches return their result, and branch 17 returns
     * null.
     */
    override fun invoke(arg: Any?): Any? {
        when (index) {
            0 -> {
                // Logs the corruption and returns fresh SessionData built from a newly generated
                // session, with both remaining fields null.
                val ex = arg as CorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", ex)
                return SessionData((target as SessionDataSerializer).sessionGenerator.generateNewSession(null), null, null)
            }
            1 -> {
                // Only casts the target, which throws if the type is wrong, and has no other
                // effect.
                target as B7.d0_2
                return Unit
            }
            3 -> {
                // The element order sets the descriptor indices: first is 0, second is 1 and third
                // is 2, taken from the target's a, b and c.
                val seq = arg as ClassSerialDescriptorBuilder
                val c = target as B7.z0_2
                seq.element("first", c.a.descriptor)
                seq.element("second", c.b.descriptor)
                seq.element("third", c.c.descriptor)
                return Unit
            }
            // Builds "name: serialName" for the element at index arg. An arg outside the array
            // throws.
            2 -> return (target as B7.i0_2).e[arg as Int] + ": " + (target as B7.i0_2).getElementDescriptor(arg as Int).serialName
            // Ignores arg and hands back the captured target unchanged.
            4 -> return target as KSerializer<*>
            5 -> {
                val activity = target as MainActivity
                val r = arg as AuthState
                // Runs only when the auth state carries a user, so an emission with a null user
                // does nothing. A repeat emission reassigns the services and callbacks, but the
                // factory block below is skipped.
                if (r.user != null) {
                    val callManager = activity.callManager
                    callManager.audioManager = callManager.context.getSystemService("audio") as AudioManager
                    // API 31 and later reach the default vibrator through VibratorManager, and
                    // earlier versions use the plain vibrator service.
                    callManager.vibrator = if (Build.VERSION.SDK_INT >= 31) {
                        (callManager.context.getSystemService("vibrator_manager") as VibratorManager).defaultVibrator
                    } else {
                        callManager.context.getSystemService("vibrator") as Vibrator
                    }
                    val webRtc = callManager.webRtcManager
                    // The WebRTC factory is only built once
                    if (webRtc.peerConnectionFactory == null) {
                        // The EGL base must exist before the encoder and decoder factories,
                        // because both read its context through the non-null assertions below.
                        webRtc.eglBase = EglBase.create()
                        val context = webRtc.context
                        // PeerConnectionFactory.initialize has to run before the builder creates
                        // the factory.
                        PeerConnectionFactory.initialize(
                            PeerConnectionFactory.InitializationOptions.builder(context)
                                .setEnableInternalTracer(false)
                                .setFieldTrials("WebRTC-H264HighProfile/Enabled/")
                                .createInitializationOptions()
                        )
                        // Uses mono input and output, with the hardware echo canceller and noise
                        // suppressor requested.
                        val module = JavaAudioDeviceModule.builder(context)
                            .setUseHardwareAcousticEchoCanceler(true)
                            .setUseHardwareNoiseSuppressor(true)
                            .setUseStereoInput(false)
                            .setUseStereoOutput(false)
                            .createAudioDeviceModule()
                        val builder = PeerConnectionFactory.builder()
                            .setAudioDeviceModule(module)
                            .setVideoEncoderFactory(DefaultVideoEncoderFactory(webRtc.eglBase!!.eglBaseContext, true, true))
                            .setVideoDecoderFactory(DefaultVideoDecoderFactory(webRtc.eglBase!!.eglBaseContext))
                        val options = PeerConnectionFactory.Options()
                        options.disableNetworkMonitor = false
                        // Assigning the factory makes the null check above fail on later sign-ins,
                        // so the setup runs only once.
                        webRtc.peerConnectionFactory = builder.setOptions(options).createPeerConnectionFactory()
                        webRtc.connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
                        Log.d("WebRTCManager", "\u2705 PeerConnectionFactory initialized")
                    }
                    val signaling = callManager.signaling
                    // The second constructor argument picks which handler each callback runs. All
                    // of them are set before the listener starts, so the first snapshot already
                    // finds its handlers.
                    signaling.onIncomingCall = IncomingCallCallback(callManager, 0)
                    signaling.onCallCancelled = IncomingCallCallback(callManager, 1)
                    signaling.onCallAccepted = CallEventCallback(callManager, 0)
                    signaling.onCallDeclined = CallEventCallback(callManager, 1)
                    signaling.onCallEnded = CallEventCallback(callManager, 2)
                    signaling.onOffer = SignalCallback(callManager, 1)
                    signaling.onAnswer = CallEventCallback(callManager, 3)
                    signaling.onIceCandidate = CallEventCallback(callManager, 4)
                    val uid = signaling.currentUid()
                    // An empty uid means there is no user to filter by, so the code logs a warning
                    // and skips listening. The callbacks stay set.
                    if (uid.isEmpty()) {
                        Log.w("FirestoreSignaling", "Cannot listen \u2014 no current user")
                    } else {
                        // Removes any earlier listener first, so repeated sign-in emissions do not
                        // stack duplicate listeners.
                        synchronized(signaling.lock) {
                            signaling.registration?.remove()
                        }
                        Log.d("FirestoreSignaling", "Listening for incoming calls (uid=$uid)")
                        // Matches only call documents addressed to this uid whose status is still
                        // "calling".
                        val registration = signaling.firestore.collection("calls")
                            .whereEqualTo("calleeUid", uid)
                            .whereEqualTo("status", "calling")
                            .addSnapshotListener(IncomingCallsListener(signaling, 0))
                        synchronized(signaling.lock) {
                            signaling.registration = registration
                        }
                    }
                    // Reads the uid again rather than reusing the local value.
                    Log.d("CallManager", "CallManager initialized, uid=" + callManager.signaling.currentUid())
                }
                return Unit
            }
            6 -> {
                // Forwards the event to the target's handler unchanged.
                val event = arg as UiEvent
                (target as EventHandler).onEvent(event)
                return Unit
            }
            7 -> {
                // Also forwards the event to the target's handler unchanged.
                val event = arg as UiEvent
                (target as EventHandler).onEvent(event)
                return Unit
            }
            // Delegates to the static a with the constant and the document.
            8 -> return Expression.Constant.a(target as Expression.Constant, arg as MutableDocument)
            9 -> {
                (target as FormState).submit()
                return Unit
            }
            10 -> {
                val perms = arg as Map<*, *>
                // A key counts only when its value is exactly true. Missing keys or denials of
                // both permissions launch nothing.
                if (perms[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
                    perms[Manifest.permission.ACCESS_COARSE_LOCATION] == true) {
                    val viewModel = target as LocationViewModel
                    // The lookup runs in viewModelScope, so it is cancelled when the view model is
                    // cleared.
                    viewModel.viewModelScope.launch {
                        viewModel.getCurrentLocation()
                    }
                }
                return Unit
            }
            11 -> {
                (target as InputState).submit()
                return Unit
            }
            12 -> {
                val drawScope = arg as DrawScope

                // Centre a ring of the given stroke width inside the canvas
                val strokeWidth = with(drawScope) { 16.dp.toPx() }
                // Halving and then doubling cancel out, so the diameter is minDimension minus the
                // stroke width. For example, on a 300×200 px canvas at density 2 the stroke is 32
                // px, the diameter is 168 and topLeft is (66, 16). The stroke straddles the path,
                // so the ring spans exactly 200 px tall.
                val diameter = (drawScope.size.minDimension - strokeWidth) / 2f * 2f
                val topLeft = Offset(
                    (drawScope.size.width - diameter) / 2f,
                    (drawScope.size.height - diameter) / 2f
                )

                // drawArc measures angles clockwise from 3 o'clock, so -90 starts both arcs at 12
                // o'clock.
                val startAngle = -90f
                // Draws the full 360° track at 10% alpha behind the progress arc.
                drawScope.drawArc(
                    color = PrimaryColor.copy(alpha = 0.1f),
                    startAngle = startAngle,
                    sweepAngle = 360f,
                    useCenter = false,
                    topLeft = topLeft,
                    size = Size(diameter, diameter),
                    alpha = 1f,
                    style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
                )
                // The state value is read as a fraction of a turn. For example, 0.25 gives a 90°
                // arc from the top to 3 o'clock.
                val sweep = ((target as State<*>).value as Number).toFloat() * 360f
                drawScope.drawArc(
                    brush = Brush.sweepGradient(listOf(GradientStartColor, PrimaryColor, GradientEndColor)),
                    startAngle = startAngle,
                    sweepAngle = sweep,
                    useCenter = false,
                    topLeft = topLeft,
                    size = Size(diameter, diameter),
                    alpha = 1f,
                    style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
                )
                return Unit
            }
            13 -> {
                (target as () -> Any?).invoke()
                return Unit
            }
            14 -> {
                val track = target as VideoTrack
                val view = arg as SurfaceViewRenderer
                try {
                    // The sink is detached before the renderer is released. Each step has its own
                    // try, so a failure in the first still lets the release run.
                    track.removeSink(view)
                } catch (e: Exception) {
                    // Ignore safely
                }
                try {
                    view.release()
                } catch (e: Exception) {
                    // Ignore safely
                }
                return Unit
            }
            // Delegates to the static a with the target and the argument.
            15 -> return kotlinx.serialization.json.internal.d_2.a(
                target as kotlinx.serialization.json.internal.d_2,
                arg as kotlinx.serialization.json.k_2
            )
            // Delegates to the static a with the target cast as the first argument.
            16 -> return kotlinx.serialization.json.internal.i0_2.a(
                target as kotlin.jvm.internal.y_2,
                arg as kotlinx.serialization.json.k_2
            )
            17 -> {
                val mDate = arg as MutablePreferences
                val mStreak = target as o5.g_2
                // Keep only today's entry in each stored set and count the sets that had one
                var triggered = 0L
                for ((key, value) in mDate.asMap().entries) {
                    // Only set-valued entries are pruned, so the Long counter and other value
                    // types pass through untouched.
                    if (value is Set<*>) {
                        val typedKey = key as Preferences.Key<Set<String>>
                        val eventTimes = value
                        // mStreak.b turns the current time into the entry kept. For example, a set
                        // {x, today} becomes {today} and counts 1, while {x} alone loses its key.
                        val todayWindowTs = mStreak.b(System.currentTimeMillis())

                        if (eventTimes.contains(todayWindowTs)) {
                            mDate[typedKey] = setOf(todayWindowTs)
                            triggered++
                        } else {
                            mDate.remove(typedKey)
                        }
                    }
                }
                // Stores the number of sets that held today's entry under o5.g_2.c, or drops that
                // key when none did.
                if (triggered == 0L) {
                    mDate.remove(o5.g_2.c)
                } else {
                    mDate[o5.g_2.c] = triggered
                }
                return null
            }
            18 -> {
                val seq = arg as ClassSerialDescriptorBuilder
                // The "value" descriptor is contextual and named after the base class. A base
                // class Shape, for example, gives "kotlinx.serialization.Polymorphic<Shape>".
                seq.element("type", B7.v0_2.b)
                seq.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + (target as PolymorphicSerializer<*>).baseClass.simpleName + '>',
                        SerialKind.CONTEXTUAL
                    )
                )
                return Unit
            }
            else -> {
                // Catches every index not listed above. It uses the same "name: serialName" format
                // as branch 2, but reads the names from e and the descriptors from f.
                val descriptor = target as z7.h_2
                val position = arg as Int
                return descriptor.e[position] + ": " + descriptor.f[position].serialName
            }
        }
    }
}
