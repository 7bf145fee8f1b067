/*
 * Runs the whole push path on one device: a doctor signs in, MainActivity starts, the patient's
 * message is sent through ConversationNotifyJob, and tapping the resulting notification reopens
 * MainActivity on the conversation. The conversation document is written first with both uids. The
 * notification is then read back from the shadow NotificationManager, and its content intent is
 * replayed.
 */
package com.branerex

import android.app.Notification
import android.app.NotificationManager
import app.notify.ConversationNotifyJob
import app.notify.NotificationClient
import app.sync.account
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import deeplink.DeepLinkBus
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The app registers its push token for the signed-in doctor at start: a patient's message shows on the doctor's device and opens the conversation. */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {
    @Test
    fun aMessageToTheDoctorShowsOnTheirDeviceAndOpensTheConversation() {
        val server = LocalServer.start()
        val auth = FirebaseAuth.getInstance()
        try {
            // nanoTime makes the address, and so the doctor's uid, new on each run.
            val email = "dr${System.nanoTime()}@x.local"
            auth.f = N4.g_2(email, email)
            val doctor = auth.currentUser!!.uid
            Robolectric.buildActivity(MainActivity::class.java).setup()
            ShadowLooper.idleMainLooper()

            val patient = account("patient")
            // The id is the patient uid, an underscore, then the doctor uid; the deep link must
            // carry this same string back.
            val conversation = "${patient.currentUserId()}_$doctor"
            runBlocking {
                FirebaseFirestore.getInstance().collection("conversations").document(conversation).set(mapOf(
                    "patientId" to patient.currentUserId(), "medecinId" to doctor, "patientNom" to "Awa Diallo", "medecinNom" to "Dr Ba")).await()
                ConversationNotifyJob(NotificationClient(patient.auth), conversation, "Bonjour docteur", " ").send()
            }
            // single() fails unless exactly one notification was posted.
            val notification = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
                .allNotifications.single()
            assertEquals("Bonjour docteur", notification.extras.getString(Notification.EXTRA_TEXT))

            // Replaying the content intent's saved intent starts a new MainActivity, as a tap
            // would.
            Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup()
            assertEquals(conversation, DeepLinkBus.events.replayCache.last().conversationId)
        } finally {
            server.stop()
            // The finally block signs back into the patient account that the other tests sign in
            // with.
            auth.signInWithEmailAndPassword("patient@branerex.local", "branerex")
        }
    }
}
