package com.branerex.voip

import android.app.KeyguardManager
import app.call.CallManager
import app.call.CallState
import app.call.PeerConnectionHolder
import app.model.UserRole
import app.sync.DoctorReviewRepository
import app.sync.account
import app.sync.withProfile
import com.branerex.MainActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A call to the user who signed in, accepted on the incoming screen, shows the call screen in MainActivity: it mutes and hangs up. */
@RunWith(RobolectricTestRunner::class)
class AnsweredCallTest {
    /** The main looper in steps, as the start tool runs it, so that the splash's clock goes on. */
    private fun idle(ms: Long) {
        var left = ms
        while (left > 0) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(80, TimeUnit.MILLISECONDS)
            left -= 80
        }
    }

    @Test
    fun anAcceptedCallShowsTheCallScreenWhichMutesAndHangsUp() {
        val server = LocalServer.start()
        val auth = FirebaseAuth.getInstance()
        try {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
            auth.signOut()
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            idle(16000)
            val screen = main.composition!!.root
            // Signed in on the sign-in screen once the app has started: the account's calls ring from then on.
            screen.clickable("Commencer").lastOrNull()?.onClick?.invoke()
            idle(400)
            screen.fields("E-mail").first().onValueChange!!("patient@branerex.local")
            screen.fields("Mot de passe").first().onValueChange!!("branerex")
            screen.clickable("Se connecter").first().onClick!!()
            idle(4000)

            val caller = runBlocking { account("dr").withProfile("Moussa", "Appel", UserRole.MEDECIN) }
            val other = CallManager(app, PeerConnectionHolder(app), DoctorReviewRepository(caller.auth, FirebaseFirestore.getInstance()))
            runBlocking { other.start() }
            other.startCall(auth.currentUser!!.uid, "", "Appelé", false)
            idle(800)
            val ring = shadowOf(app).nextStartedActivity
            assertEquals("Moussa Appel", ring.getStringExtra("callerNom"))

            val incoming = Robolectric.buildActivity(IncomingCallActivity::class.java, ring).setup().get()
            incoming.composition!!.root.clickable("Accepter l'appel").last().onClick!!()
            idle(1600)
            assertTrue(incoming.isFinishing)
            assertEquals(CallState.CONNECTED, other.callInfo.value.state)
            assertTrue(screen.dump(), "Moussa Appel" in screen.texts())

            screen.clickable("Couper micro").last().onClick!!()
            idle(400)
            assertTrue(screen.dump(), screen.clickable("Activer micro").isNotEmpty())
            screen.clickable("Raccrocher").last().onClick!!()
            idle(3200)
            assertTrue(other.callInfo.value.state.let { it == CallState.ENDED || it == CallState.IDLE })
            assertTrue(screen.dump(), screen.clickable("Raccrocher").isEmpty())
        } finally {
            server.stop()
            auth.signInWithEmailAndPassword("patient@branerex.local", "branerex")
        }
    }
}
