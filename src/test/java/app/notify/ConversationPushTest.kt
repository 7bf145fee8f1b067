/*
 * Runs ConversationNotifyJob against a local server and checks what this device ends up with. A
 * known conversation gives one notification with the sender's name, the message and a tap intent
 * that names the conversation. An unknown conversation gives a false result and no notification. A
 * signed-out user gives a false result and nothing pushed. Each test first starts the server and
 * writes a fresh conversation plus the doctor's token record. Afterwards it stops the server and
 * signs the patient back in.
 */
package app.notify

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A message sent by ConversationNotifyJob reaches the other participant's device (here, this one)
 * as a notification that opens the app on the conversation.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationPushTest {
    private lateinit var server: LocalServer
    private val auth get() = FirebaseAuth.getInstance()
    /**
     * Suffixed with the nanosecond clock so that each test instance writes its own conversation
     * document and token record, never one left by an earlier run.
     */
    private val conversation = "conv-${System.nanoTime()}"

    @Before
    fun start() = runBlocking {
        server = LocalServer.start()
        val firestore = FirebaseFirestore.getInstance()
        // The patient side is the signed-in user, so `currentUser!!` throws a NullPointerException
        // if setup runs with nobody signed in.
        firestore.collection("conversations").document(conversation).set(mapOf(
            "patientId" to auth.currentUser!!.uid, "medecinId" to "medecin-$conversation",
            "patientNom" to "Awa Diallo", "medecinNom" to "Dr Ba")).await()
        // The doctor's device is this one: its token is stored for the doctor.
        firestore.collection("fcm_tokens").document("medecin-$conversation").set(mapOf(
            "uid" to "medecin-$conversation", "token" to FirebaseMessaging.getInstance().a())).await()
        Unit
    }

    @After
    fun stop() {
        server.stop()
        // signedOutNothingIsSent signs out, so signing in again here gives the next test's setup a
        // current user.
        auth.signInWithEmailAndPassword("patient@branerex.local", "branerex")
    }

    private fun shown() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

    private fun send(conversationId: String = conversation) =
        runBlocking { ConversationNotifyJob(NotificationClient(auth), conversationId, "Bonjour docteur", " ").send() }

    @Test
    fun theRecipientSeesTheMessageAndItsTapOpensTheConversation() {
        assertTrue(send())
        val notification = shown().single()
        assertEquals("Awa Diallo", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Bonjour docteur", notification.extras.getString(Notification.EXTRA_TEXT))
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals("com.branerex.MainActivity", open.component?.className)
        assertEquals("messagerie", open.getStringExtra("navigate_to"))
        assertEquals(conversation, open.getStringExtra("conversation_id"))
    }

    @Test
    fun aRefusedMessageReportsFalse() {
        // Points the job at a conversation id that setup never wrote; the job must report false
        // and post nothing.
        assertFalse(send("absente-${System.nanoTime()}"))
        assertTrue(shown().isEmpty())
    }

    @Test
    fun signedOutNothingIsSent() {
        auth.signOut()
        assertFalse(send())
        // Checks the server's recorded pushes rather than the notifications: with no signed-in
        // user, nothing may reach the server at all.
        assertTrue(server.pushes.isEmpty())
    }
}
