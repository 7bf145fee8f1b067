/*
 * Drives two call managers that share one Firestore instance, each with its own signed-in user,
 * and checks the call state each side sees as a call is placed, answered, rejected, left
 * unanswered, dropped and restored. Time runs on Robolectric's main-looper clock: each step queues
 * work, and idle() or idle(ms) runs it, moving the clock forward when a delay is under test. setUp
 * builds both managers anew, so no call state carries from one test to the next.
 */
package app.call

import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import app.sync.DoctorReviewRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Two CallManagers, as CoreServiceProvider builds them, talking through the Firestore stand-in. */
@RunWith(RobolectricTestRunner::class)
class CallManagerTest {
    private lateinit var a: CallManager
    private lateinit var b: CallManager

    // A second signed-in user on this device: the Auth stand-in's constructor is not public.
    private fun auth(email: String): FirebaseAuth {
        // Each manager needs its own FirebaseAuth with its own user, and
        // FirebaseAuth.getInstance() returns one shared instance, so reflection opens the
        // no-argument constructor instead.
        val c = FirebaseAuth::class.java.getDeclaredConstructor()
        c.isAccessible = true
        return c.newInstance().also { it.f = N4.g_2(email, email) }
    }

    /**
     * With ms = 0 only tasks that are already due run. With ms > 0 the paused clock moves forward
     * by ms and fires any delayed task that falls inside that span.
     */
    private fun idle(ms: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        if (ms > 0) looper.idleFor(Duration.ofMillis(ms)) else looper.idle()
    }

    private fun call(video: Boolean = true) {
        // a calls b. The first argument is the callee's uid, the second the caller's own uid, then
        // the callee name "B". idle() lets both managers see the new call before the caller
        // asserts.
        a.startCall(b.signaling.currentUid(), a.signaling.currentUid(), "B", video)
        idle()
    }

    @Before
    fun setUp() {
        val ctx = RuntimeEnvironment.getApplication()
        val fs = FirebaseFirestore.getInstance()
        // New users each test: the Firestore stand-in keeps earlier tests' call documents.
        val n = System.nanoTime()
        // The nanoTime suffix makes both e-mails new on every run, so lookups by user never meet
        // call documents left by an earlier test.
        a = CallManager(ctx, PeerConnectionHolder(ctx), DoctorReviewRepository(auth("a$n@x.local"), fs))
        b = CallManager(ctx, PeerConnectionHolder(ctx), DoctorReviewRepository(auth("b$n@x.local"), fs))
        a.ready(); b.ready()
    }

    @Test
    fun placeAnswerAndHangUp() {
        call()
        assertEquals(CallState.CALLING, a.callInfo.value.state)
        assertEquals(CallState.RINGING, b.callInfo.value.state)
        b.answerCall(); idle()
        assertEquals(CallState.CONNECTED, a.callInfo.value.state)
        assertEquals(CallState.CONNECTED, b.callInfo.value.state)
        b.endCall(); idle()
        assertEquals(CallState.ENDED, a.callInfo.value.state)
        // b hangs up and a shows ENDED at once. It is back to IDLE within an extra 2.1 s of clock.
        idle(2100)
        assertEquals(CallState.IDLE, a.callInfo.value.state)
    }

    @Test
    fun rejectEndsBothSides() {
        call(video = false)
        b.rejectCall(); idle()
        assertEquals(CallState.ENDED, a.callInfo.value.state)
        assertEquals(CallState.ENDED, b.callInfo.value.state)
    }

    @Test
    fun unansweredCallTimesOut() {
        call(video = false)
        // After 45.1 s of clock with no answer, the caller ends the call on its own; b never acts.
        idle(45100)
        assertEquals(CallState.ENDED, a.callInfo.value.state)
    }

    @Test
    fun leavingTheCallScreenWhileItRingsCancelsTheCallAndTheNextOneStarts() {
        val composition = U.p_2()
        composition.setContent { CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) { CallScreen(a, {}) } }
        call()
        // "back": the call screen leaves the composition.
        composition.dispose(); idle()
        // The call was still ringing when the composition holding CallScreen was disposed, and
        // that ends it on both sides. The second call then shows that a starts afresh, taking
        // isVideo from the new request rather than from the earlier video call.
        assertEquals(CallState.ENDED, a.callInfo.value.state)
        assertEquals(CallState.ENDED, b.callInfo.value.state)
        call(video = false)
        assertEquals(CallState.CALLING, a.callInfo.value.state)
        assertFalse(a.callInfo.value.isVideo)
    }

    @Test
    fun networkLossReconnectsThroughIceRestart() {
        call()
        b.answerCall(); idle()
        // dropConnection on both peers puts a into RECONNECTING. Ten seconds of clock later, both
        // sides are CONNECTED again on the same call.
        a.holder.peerConnection!!.dropConnection(); b.holder.peerConnection!!.dropConnection(); idle()
        assertEquals(CallState.RECONNECTING, a.callInfo.value.state)
        idle(10100)
        assertEquals(CallState.CONNECTED, a.callInfo.value.state)
        assertEquals(CallState.CONNECTED, b.callInfo.value.state)
    }

    @Test
    fun startCallGivesTheIdTheCalleeRingsWith() {
        val id = a.scope.async { SignalingRepository(a).startCall(CallInfo(remoteUid = b.signaling.currentUid(), remoteNom = "B", isVideo = false)) }
        idle()
        // getCompleted throws unless the deferred has finished, so the idle() above must run
        // first. The returned id must equal the callId that b is ringing with.
        assertEquals(b.callInfo.value.callId, id.getCompleted())
        assertEquals(CallState.RINGING, b.callInfo.value.state)
    }

    @Test
    fun muteCutsTheMicrophoneTrack() {
        call(); b.answerCall(); idle()
        val muted = a.scope.async { SignalingRepository(a).setMuted(a.callInfo.value.callId, true) }
        idle()
        assertTrue(muted.getCompleted())
        assertFalse(a.holder.localAudioTrack!!.enabled())
    }

    @Test
    fun speakerTogglesAndDurationTicksWhileConnected() {
        call(); b.answerCall(); idle()
        a.toggleSpeaker()
        assertTrue(a.callInfo.value.isSpeakerOn)
        idle(3000)
        // The speaker flag flips with no idle. Three seconds of clock while connected give
        // durationSeconds = 3, one per second.
        assertEquals(3, a.callInfo.value.durationSeconds)
    }

    @Test
    fun cameraOffDisablesTheVideoTrack() {
        call(); b.answerCall(); idle()
        a.toggleCamera()
        assertTrue(a.callInfo.value.isCameraOff)
        assertFalse(a.holder.localVideoTrack!!.enabled())
    }

    @Test
    fun switchCameraGoesToTheBackCamera() {
        call(); b.answerCall(); idle()
        val front = a.scope.async { SignalingRepository(a).switchCamera(a.callInfo.value.callId) }
        idle()
        assertEquals(false, front.getCompleted())
    }

    @Test
    fun failedConnectionReconnects() {
        call()
        b.answerCall(); idle()
        a.holder.peerConnection!!.failConnection(); b.holder.peerConnection!!.failConnection(); idle()
        // failConnection on both sides counts one reconnect attempt. After 2.1 s the call is
        // CONNECTED again and the counter is back to 0.
        assertEquals(1, a.reconnectAttempts)
        idle(2100)
        assertEquals(CallState.CONNECTED, a.callInfo.value.state)
        assertEquals(0, a.reconnectAttempts)
    }
}
