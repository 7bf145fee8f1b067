/*
 * Exercises the messaging list and a single conversation against Firestore, the local server and
 * Robolectric's activity and looper shadows. Tests seed conversation documents either directly or
 * through ChatRepository2 for freshly made accounts. They compose the screen with view models from
 * the injected components. They then check the listed texts, the unread badges, the conversation
 * id handed to the open callback, an attached PDF stored with a non-blank URL, and the other
 * side's CallManager state when the call buttons are tapped. The three tests that start the local
 * server stop it in finally, so a failed assertion still frees it.
 */
package app.screens

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di.ApplicationComponent
import app.call.CallManager
import app.call.CallState
import app.call.PeerConnectionHolder
import app.call.ready
import app.model.UserRole
import app.sync.DoctorReviewRepository
import app.sync.account
import com.branerex.MainActivity
import com.google.firebase.auth.FirebaseAuth
import app.sync.withProfile
import app.testing.settle
import app.testing.viewModelOwner
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.SavedStateHandle
import app.ui.ConversationScreen
import app.viewmodel.ConversationViewModel
import app.viewmodel.MessagerieViewModel
import app.viewmodel.PreferencesViewModel
import java.io.File
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import localserver.LocalServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.branerex.BranerexApplication
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Date
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The "messagerie" route: the signed-in user's conversations are listed (MessagingScreenContent), and a tapped one is opened by its id. */
@RunWith(RobolectricTestRunner::class)
class MessagingScreenTest {
    @Test
    fun aConversationIsListedAndOpened() {
        val app = RuntimeEnvironment.getApplication() as BranerexApplication
        val component = app.generatedComponent() as ApplicationComponent
        val auth = component.provider8.get() as sync.AuthRepository
        // Throws if no user is signed in. The seeded document is keyed "<uid>_<doctor id>", and
        // the test expects exactly that key back from the open callback.
        val uid = auth.currentUserId()!!
        runBlocking {
            // Seeds a conversation with a different unread count for each side and a last message;
            // that text is what the list shows and what the test taps.
            FirebaseFirestore.getInstance().collection("conversations").document("${uid}_messagerie-test-medecin").set(
                mapOf(
                    "patientId" to uid, "medecinId" to "messagerie-test-medecin",
                    "patientNom" to "Binta Messagerie", "medecinNom" to "Dr Sow Messagerie",
                    "dernierMessage" to "Votre bilan de glycémie est arrivé", "dernierMessageAt" to Timestamp(Date()),
                    "nonLusPatient" to 1, "nonLusMedecin" to 2,
                )
            ).await()
        }
        val owner = viewModelOwner(
            MessagerieViewModel(component.provider18.get() as app.sync.ChatRepository2, auth),
            PreferencesViewModel(component.provider0.get() as app.sync.SettingsStore),
        )
        // Holds the id passed to the open callback; it stays null unless a row is tapped.
        var opened: Any? = null
        val composition = U.p_2()
        composition.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner, LocalContext provides app) {
                ConsultationsScreen({}, { id: Any? -> opened = id }, null, currentComposer, 0)
            }
        }
        val screen = composition.root
        settle { "Votre bilan de glycémie est arrivé" in screen.texts() }
        assertTrue(screen.dump(), "Votre bilan de glycémie est arrivé" in screen.texts())

        // Taps the row by its last-message text; the callback must receive the document id
        // unchanged.
        screen.clickable("Votre bilan de glycémie est arrivé").first().onClick!!()
        assertEquals("${uid}_messagerie-test-medecin", opened)
    }

    /** A message the doctor sends (postMessage) marks the patient's row with the patient's count (LazyItemContent3 4), until the patient reads it. */
    @Test
    fun aReceivedMessageIsMarkedUntilRead() {
        val server = LocalServer.start()
        try {
            val patient = runBlocking { account("non-lu-p").withProfile("Binta", "Nonlu") }
            val doctor = runBlocking { account("non-lu-d").withProfile("Sow", "Nonlu", UserRole.MEDECIN) }
            // Builds a ChatRepository2 that acts as the given account, so each side writes with
            // its own identity and its own notification client.
            fun chat(user: app.sync.AuthRepository) = app.sync.ChatRepository2(FirebaseFirestore.getInstance(), user, app.notify.NotificationClient(user.auth))
            // The patient's request returns the new conversation's id; getOrThrow makes a failed
            // request fail the test here rather than at a later wait.
            val id = runBlocking { chat(patient).sendRequest(doctor.getCurrentProfile()!!).getOrThrow() }
            runBlocking { chat(doctor).postMessage(id, "Vos résultats sont bons").getOrThrow() }
            val app = RuntimeEnvironment.getApplication() as BranerexApplication
            // The list is shown as the patient, so the badge counts the doctor's single message.
            val owner = viewModelOwner(MessagerieViewModel(chat(patient), patient),
                PreferencesViewModel((app.generatedComponent() as ApplicationComponent).provider0.get() as app.sync.SettingsStore))
            val composition = U.p_2()
            composition.setContent {
                CompositionLocalProvider(LocalViewModelStoreOwner provides owner, LocalContext provides app) { ConsultationsScreen({}, {}, null, currentComposer, 0) }
            }
            val screen = composition.root
            // The badge text begins with two spaces; matching it exactly means a count of one, not
            // just any badge.
            settle { "  1 non lu(s)" in screen.texts() }
            assertTrue(screen.dump(), "  1 non lu(s)" in screen.texts())

            // Opens the conversation as the patient; the badge must then disappear while the last
            // message stays listed.
            runBlocking { chat(patient).loadConversation(id) }
            settle { "  1 non lu(s)" !in screen.texts() }
            assertTrue(screen.dump(), "Vos résultats sont bons" in screen.texts() && "  1 non lu(s)" !in screen.texts())
        } finally {
            server.stop()
        }
    }

    /** The conversation route: « Joindre un PDF » sends the chosen file (deliverFile), listed with its file menu. */
    @Test
    fun aPdfIsSentInAConversation() {
        val server = LocalServer.start()
        try {
            val app = RuntimeEnvironment.getApplication() as BranerexApplication
            val component = app.generatedComponent() as ApplicationComponent
            val auth = component.provider8.get() as sync.AuthRepository
            // Uses the same "<uid>_<doctor id>" shape as the seeded document; the view model also
            // receives it through SavedStateHandle.
            val id = "${auth.currentUserId()}_messagerie-pdf-medecin"
            runBlocking {
                FirebaseFirestore.getInstance().collection("conversations").document(id).set(
                    mapOf("patientId" to auth.currentUserId(), "medecinId" to "messagerie-pdf-medecin", "patientNom" to "Binta", "medecinNom" to "Dr Sow")
                ).await()
            }
            val vm = ConversationViewModel(
                SavedStateHandle(mapOf("conversationId" to id)), component.provider18.get() as app.sync.ChatRepository2, auth,
                component.provider29.get() as app.sync.CloudFileRepository,
            )
            // A started activity supplies the context, so the picker launch is recorded by the
            // activity's shadow as an activity started for result.
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val composition = U.p_2()
            composition.setContent {
                CompositionLocalProvider(LocalContext provides activity) { ConversationScreen(id, "Dr Sow", {}, { _, _, _ -> null }, null, vm) }
            }
            val screen = composition.root
            settle { screen.clickable("Joindre un PDF").isNotEmpty() }
            screen.clickable("Joindre un PDF").last().onClick!!()
            // The phone's file picker answers with a PDF.
            val pdf = File(app.cacheDir, "ordonnance.pdf").apply { writeBytes("%PDF-1.4 ordonnance".toByteArray()) }
            val request = shadowOf(activity).nextStartedActivityForResult
            // Answers the recorded launch by its request code, with RESULT_OK and the file's URI
            // as the result data.
            ManagedActivityResultLauncher.dispatchResult(request.requestCode, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
            settle { screen.clickable("Fichier : ordonnance.pdf").isNotEmpty() }

            assertTrue(screen.dump(), screen.clickable("Fichier : ordonnance.pdf").isNotEmpty())
            val sent = runBlocking { FirebaseFirestore.getInstance().collection("conversations").document(id).collection("messages").get().await() }
            // Exactly one message is stored under the conversation, and it carries a non-blank
            // attachment URL.
            assertTrue(sent.documents.single().getString("attachmentUrl")!!.isNotBlank())
        } finally {
            server.stop()
        }
    }

    /** Through MainActivity's conversation route: the top bar's video and audio buttons (DetailTopBarActions) ring the doctor; back while it rings ends the call. */
    @Test
    fun theConversationsTopBarCallsTheOtherSide() {
        val server = LocalServer.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val uid = FirebaseAuth.getInstance().currentUser!!.uid
            val doctor = runBlocking { account("dr").withProfile("Moussa", "Bouton", UserRole.MEDECIN) }
            // The doctor's own CallManager, built on the doctor's auth; its callInfo is how the
            // test sees the ring and the end of the call arrive on the other side.
            val other = CallManager(app, PeerConnectionHolder(app), DoctorReviewRepository(doctor.auth, FirebaseFirestore.getInstance()))
            other.ready()
            val doctorUid = doctor.auth.currentUser!!.uid
            runBlocking {
                FirebaseFirestore.getInstance().collection("conversations").document("${uid}_$doctorUid").set(
                    mapOf("patientId" to uid, "medecinId" to doctorUid, "patientNom" to "Binta", "medecinNom" to "Moussa Bouton",
                        "dernierMessage" to "Appelez-moi", "dernierMessageAt" to Timestamp(Date()))
                ).await()
            }
            // An online phone: the dashboard's Messages tile needs the network.
            val cm = app.getSystemService(android.net.ConnectivityManager::class.java)!!
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
                .also { shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) })
            // Launches the whole activity, so the taps go through the app's own navigation from
            // the dashboard down to the conversation.
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val screen = main.composition!!.root
            // Each round sleeps 20 ms of real time, letting background work progress, then runs
            // the main-looper tasks due within the next 80 ms of the fake clock; twenty rounds add
            // up to 400 ms of real sleep.
            fun idle() = repeat(20) { Thread.sleep(20); ShadowLooper.idleMainLooper(80, TimeUnit.MILLISECONDS) }
            fun tap(text: String) {
                // Polls for up to 60 seconds of wall time for a node with the text, idling between
                // checks; if none appears, checkNotNull fails with the tree dump.
                val end = System.currentTimeMillis() + 60_000
                while (System.currentTimeMillis() < end && screen.clickable(text).isEmpty()) idle()
                checkNotNull(screen.clickable(text).lastOrNull()) { screen.dump() }.onClick!!()
                idle()
            }
            // The dashboard's Messages tile, then the conversation row by its last message, then
            // the video call button.
            tap("Messages"); tap("Appelez-moi"); tap("Appel vidéo")
            assertEquals(screen.dump(), CallState.RINGING, other.callInfo.value.state)
            assertTrue(other.callInfo.value.isVideo)
            // Back while it still rings leaves the call screen, which cancels the call (CallScreen).
            main.onBackPressed(); idle()
            assertEquals(CallState.ENDED, other.callInfo.value.state)
            tap("Appel audio")
            assertEquals(screen.dump(), CallState.RINGING, other.callInfo.value.state)
            assertTrue(!other.callInfo.value.isVideo)
            // Hung up, so that no call rings on in the next tests.
            tap("Raccrocher")
        } finally {
            server.stop()
        }
    }
}
