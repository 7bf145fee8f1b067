/*
 * Drives the patient-record screen's chat through its rendered tree: typing into fields, invoking
 * click handlers and waiting with settle for texts to appear. The first test builds its own
 * view-model owner over the app's dependency graph. The other two take ready view models from
 * screenViewModels. LocalServer answers the questions by restating them with "Vous demandez : …",
 * which is what the assertions match on. Each test that starts the server stops it in finally, and
 * the last test also puts auth.f back, because both outlive a single test.
 */
package app.ui

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.compose.ui.platform.LocalContext
import app.di.ApplicationComponent
import app.screens.PatientRecordScreen
import app.speech.VoiceManager
import app.testing.screenViewModels
import app.testing.settle
import app.testing.viewModelOwner
import app.viewmodel.ChatbotViewModel
import app.viewmodel.ConfirmationController
import app.viewmodel.PreferencesViewModel
import com.branerex.BranerexApplication
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The "chatbot" route: a typed question is sent (ChatScreenContent's input row), shown, and the assistant's answer follows it, read aloud; a new discussion keeps the first one listed; the open one cleared keeps its place, empty. */
@RunWith(RobolectricTestRunner::class)
class ChatbotScreenTest {
    @Test
    fun aQuestionGetsAnAnswer() {
        // Started first so every question asked below gets an answer; it is stopped in finally
        // even when an assertion fails.
        val server = LocalServer.start()
        try {
            val app = RuntimeEnvironment.getApplication() as BranerexApplication
            val component = app.generatedComponent() as ApplicationComponent
            // The screen asks the owner for the chatbot's and the preferences' view models.
            val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
                private val store = ViewModelStore()
                override fun getViewModelStore() = store
                // Picks the view model by requested class. Any class other than the two named ones
                // gets a ChatbotViewModel, with its SavedStateHandle made from the creation
                // extras.
                override fun getDefaultViewModelProviderFactory() = object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>, extras: R1.a_2): T = when (modelClass) {
                        PreferencesViewModel::class.java -> PreferencesViewModel(component.provider0.get() as app.sync.SettingsStore)
                        // The ConfirmationController is taken from a freshly built
                        // screenViewModels() set (index 22) rather than constructed here.
                        ConfirmationController::class.java -> screenViewModels()(22) as ViewModel
                        else -> ChatbotViewModel(
                            extras.createSavedStateHandle(), component.provider10.get() as app.sync.AnalysisRepository,
                            component.provider11.get() as app.sync.PatientSync, component.provider12.get() as app.sync.GlucoseRepository,
                            component.provider8.get() as sync.AuthRepository, component.provider13.get() as app.sync.FirebaseAuthRepository,
                            component.provider14.get() as app.sync.DoctorRepository, component.provider15.get() as app.sync.ChatRepository
                        )
                    } as T
                }
            }
            val composition = U.p_2()
            composition.setContent {
                CompositionLocalProvider(LocalViewModelStoreOwner provides owner, LocalContext provides app) { PatientRecordScreen(null, {}, null, currentComposer, 0) }
            }
            val screen = composition.root
            // The input row is waited for before anything is typed, since it only exists after the
            // first compositions.
            settle { screen.fields("Écris à ROLLY").isNotEmpty() }
            val question = "Que manger au petit-déjeuner quand on a un diabète de type 2 ?"
            // onValueChange is invoked directly with the whole text, as if typed at once.
            screen.fields("Écris à ROLLY").first().onValueChange!!(question)
            settle { screen.clickable("Envoyer").isNotEmpty() }
            screen.clickable("Envoyer").last().onClick!!()
            // Both the user's message and the answer must be shown before asserting, not just the
            // first.
            settle { question in screen.texts() && screen.texts().any { it.startsWith("Vous demandez") } }

            assertTrue(screen.dump(), question in screen.texts())
            // The AI service (LocalServer) restates the question in its answer.
            assertTrue(screen.dump(), screen.texts().any { it.startsWith("Vous demandez : $question") })
            // Sending empties the input field.
            assertEquals("", screen.fields("Écris à ROLLY").first().value)
            // The answer is read aloud (TtsInitCoroutine made the engine).
            screen.clickable("Écouter").last().onClick!!()
            // Robolectric's TextToSpeech shadow keeps the last text passed to the engine.
            val spoken = org.robolectric.Shadows.shadowOf(VoiceManager.textToSpeech).lastSpokenText
            assertTrue(spoken, spoken.startsWith("Vous demandez"))

            // A second discussion: the first, held before any session existed, stays in the sessions list.
            screen.clickable("Nouvelle discussion").first().onClick!!()
            // The first question disappearing shows that a fresh, empty discussion is displayed.
            settle { question !in screen.texts() }
            // The question carries a markdown table, which the server's restatement repeats, so
            // the answer contains that table.
            screen.fields("Écris à ROLLY").first().onValueChange!!("Et au dîner ?\n| Repas | Glucides |\n|---|---|\n| **Riz** | 45 g |")
            settle { screen.clickable("Envoyer").isNotEmpty() }
            screen.clickable("Envoyer").last().onClick!!()
            settle { screen.texts().any { it.startsWith("Vous demandez : Et au dîner ?") } }
            // The answer's table (MarkdownTable through SectionListContent): its cells row by row, the alignment row dropped, « ** » stripped.
            val table = screen.texts().let { t -> t.drop(t.lastIndexOf("Repas")).take(4) }
            assertEquals(screen.dump(), listOf("Repas", "Glucides", "Riz", "45 g"), table)
            screen.clickable("Discussions").first().onClick!!()
            settle { "Discussion précédente" in screen.texts() }
            // "Nouvelle discussion" must appear at least twice, not merely once as the button.
            assertTrue(screen.dump(), "Discussion précédente" in screen.texts() && screen.texts().count { it == "Nouvelle discussion" } >= 2)

            // The open discussion cleared (ClearSessionCoroutine): its session and its messages go.
            screen.clickable("Fermer").first().onClick!!()
            val repository = component.provider15.get() as app.sync.ChatRepository
            // Read after the list is closed and before clearing. The !! fails the test if no
            // session is open.
            val sessionId = repository.currentSessionId!!
            screen.clickable("Effacer la discussion").first().onClick!!()
            // Polls the repository itself, so the test waits for the messages to be deleted, not
            // only hidden.
            settle { kotlinx.coroutines.runBlocking { repository.getMessages(sessionId).isEmpty() } }
            assertTrue(screen.dump(), screen.texts().none { it.startsWith("Vous demandez : Et au dîner ?") })
            // The cleared session is gone from the stored sessions as well.
            assertTrue(kotlinx.coroutines.runBlocking { repository.getSessions().none { it.id == sessionId } })
        } finally {
            server.stop()
        }
    }

    @Test
    fun theAnalysisOfAPatientNoLongerThereCanBeAskedAgain() {
        // The patient is stored through the same PatientSync DAO the screen reads.
        val patients = ((RuntimeEnvironment.getApplication() as BranerexApplication).generatedComponent() as ApplicationComponent).provider11.get() as app.sync.PatientSync
        val id = kotlinx.coroutines.runBlocking { patients.patientDao.insertPatient(com.branerex.data.entity.PatientEntity(nom = "Sy", prenom = "Binta",
            dateNaissance = java.time.LocalDate.of(1975, 5, 5), sexe = com.branerex.data.entity.Sexe.FEMME, typeDiabete = com.branerex.data.entity.TypeDiabete.TYPE_2)) }
        // The inserted row's id becomes the saved-state "patientId", so the view models load that
        // patient.
        val models = screenViewModels(androidx.lifecycle.SavedStateHandle(mapOf("patientId" to id)))
        val chat = models(1) as ChatbotViewModel
        val owner = viewModelOwner(chat, models(13) as ViewModel, models(22) as ViewModel)
        val composition = U.p_2()
        composition.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner, LocalContext provides RuntimeEnvironment.getApplication()) { PatientRecordScreen(id, {}, null, currentComposer, 0) }
        }
        val screen = composition.root
        // Waits until the patient has loaded, so the deletion below happens after the screen
        // already holds it.
        settle { chat.uiState.value.patient != null && screen.clickable("Analyse glycémique").isNotEmpty() }
        // The patient deleted meanwhile, the analysis asked for stops, and the chip can be tapped again.
        kotlinx.coroutines.runBlocking { patients.patientDao.deletePatientById(id) }
        screen.clickable("Analyse glycémique").first().onClick!!()
        // The chip reappearing after the tap means the failed analysis ended instead of leaving
        // the chip disabled.
        settle { screen.clickable("Analyse glycémique").isNotEmpty() }
        assertTrue(screen.dump(), screen.clickable("Analyse glycémique").isNotEmpty())
    }

    @Test
    fun aReopenedDiscussionIsAskedWithItsOwnExchanges() {
        val server = LocalServer.start()
        val auth = com.google.firebase.auth.FirebaseAuth.getInstance()
        // auth.f is replaced by a value built from an address made unique by System.nanoTime, and
        // restored in finally.
        val before = auth.f
        auth.f = N4.g_2("rolly${System.nanoTime()}@x.local", "rolly@x.local")
        try {
            val models = screenViewModels()
            val owner = viewModelOwner(models(1) as ViewModel, models(13) as ViewModel, models(22) as ViewModel)
            val composition = U.p_2()
            composition.setContent {
                CompositionLocalProvider(LocalViewModelStoreOwner provides owner, LocalContext provides RuntimeEnvironment.getApplication()) { PatientRecordScreen(null, {}, null, currentComposer, 0) }
            }
            val screen = composition.root
            // Asks one question and returns the answer as the joined texts from that answer's
            // first line to the end of the screen.
            fun ask(question: String): String {
                settle { screen.fields("Écris à ROLLY").isNotEmpty() && screen.clickable("Nouvelle discussion").isNotEmpty() }
                screen.fields("Écris à ROLLY").first().onValueChange!!(question)
                settle { screen.clickable("Envoyer").isNotEmpty() }
                screen.clickable("Envoyer").last().onClick!!()
                settle { screen.texts().any { it.startsWith("Vous demandez : $question") } }
                // indexOfLast picks the newest answer with this prefix when the same question was
                // already answered above.
                return screen.texts().let { t -> t.drop(t.indexOfLast { it.startsWith("Vous demandez : $question") }).joinToString("\n") }
            }
            ask("Ma glycémie est de 250 mg/dL")
            ask("Et à 62 mg/dL ?")
            screen.clickable("Nouvelle discussion").first().onClick!!()
            ask("Ma glycémie à jeun est de 5,5 mmol/L")
            // « Discussion précédente » (250 and 62 mg/dL) reopened: its two exchanges and its context are sent, not the other's.
            screen.clickable("Discussions").first().onClick!!()
            settle { screen.clickable("Discussion précédente").isNotEmpty() }
            screen.clickable("Discussion précédente").first().onClick!!()
            // The third question leaving the screen shows the reopened discussion is the one
            // displayed.
            settle { screen.texts().none { it.startsWith("Vous demandez : Ma glycémie à jeun") } }
            val answer = ask("Et à 300 mg/dL ?")
            // The server reports the prior exchanges it received. Two, with 62 mg/dL present and
            // 5,5 absent, means only the reopened discussion's history was sent.
            assertTrue(answer, "(2 échange(s) précédent(s) dans la conversation.)" in answer && "62 mg/dL" in answer && "5,5" !in answer)
        } finally {
            auth.f = before
            server.stop()
        }
    }
}
