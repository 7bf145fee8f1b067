/*
 * Builds ChatbotViewModel by hand on a fresh database and the process's Firestore and
 * FirebaseAuth, with a LocalServer per test answering the assistant's requests. assistant()
 * inserts one patient with the given fasting readings and an HbA1c of 8.1, then opens the view
 * model on that patient through SavedStateHandle. The tests run RiskPredictionJob and
 * PatientReportLoader directly, or send chat messages and use settle to wait for isLoading to
 * clear. They then read uiState.
 */
package app.sync

import androidx.lifecycle.SavedStateHandle
import app.notify.NotificationClient
import app.viewmodel.ChatbotViewModel
import app.viewmodel.PatientReportLoader
import app.viewmodel.RiskPredictionJob
import com.branerex.data.database.BranerexDatabase
import com.branerex.data.entity.ContexteGlucose
import com.branerex.data.entity.HbA1cEntity
import com.branerex.data.entity.LectureGlucoseEntity
import com.branerex.data.entity.PatientEntity
import com.branerex.data.entity.Sexe
import com.branerex.data.entity.TypeDiabete
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import persistence.DatabaseBase
import java.time.LocalDate
import java.time.LocalDateTime

/** The assistant's risk prediction and nutrition advice, from the view model's jobs to the AI service. */
@RunWith(RobolectricTestRunner::class)
class ChatbotAiTest {
    private val context = RuntimeEnvironment.getApplication()
    private val fs = FirebaseFirestore.getInstance()
    private val auth = FirebaseAuth.getInstance()
    private lateinit var server: LocalServer
    private lateinit var db: BranerexDatabase

    @Before
    fun start() {
        server = LocalServer.start()
        // A new database each test, closed in stop() after the server is stopped.
        db = DatabaseBase.databaseBuilder(context, BranerexDatabase::class.java, null).build()
    }

    @After
    fun stop() {
        server.stop()
        db.close()
    }

    /** A patient with readings of [valeurs] mg/dL and a measured HbA1c, and the assistant opened on that patient. */
    private fun assistant(
        vararg valeurs: Double, authRepository: AuthRepository = AuthRepository(auth, fs),
        ai: AnalysisRepository = AnalysisRepository(AuthGateway(auth), db.aiCacheDao(), context), chat: ChatRepository = ChatRepository(fs, authRepository)
    ): ChatbotViewModel = runBlocking {
        // The defaults build the repositories on the process's auth and Firestore. Tests pass
        // their own to sign in as another account, or to share ai and chat between view models.
        val id = db.patientDao().insertPatient(
            PatientEntity(nom = "Diallo", prenom = "Awa", dateNaissance = LocalDate.of(1980, 5, 2), sexe = Sexe.FEMME, typeDiabete = TypeDiabete.TYPE_2)
        )
        // One reading per day from 2030-01-01 at 08:00, in the order given, so three values span 1
        // to 3 January.
        valeurs.forEachIndexed { i, v ->
            db.glucoseDao().insertLecture(LectureGlucoseEntity(patientId = id, valeur = v, dateHeure = LocalDateTime.of(2030, 1, 1 + i, 8, 0), contexte = ContexteGlucose.A_JEUN))
        }
        db.hba1cDao().insertHbA1c(HbA1cEntity(patientId = id, valeur = 8.1))
        val backup = BackupRepository(db, db.patientDao(), db.glucoseDao(), db.hba1cDao(), db.medicamentDao(), db.rendezVousDao(), db.journalDao(), db.pendingOperationDao())
        // patientId is the id the insert returned, and the tests read it back as
        // viewModel.patientId.
        ChatbotViewModel(
            SavedStateHandle(mapOf("patientId" to id)), ai,
            PatientSync(db.patientDao(), backup), GlucoseRepository(db.glucoseDao(), db.hba1cDao(), backup), authRepository,
            FirebaseAuthRepository(authRepository.auth, fs), DoctorRepository(fs, authRepository), chat
        )
    }

    @Test
    fun riskIsPredictedFromTheReadings() = runBlocking {
        // For 60, 100 and 200: one reading is under 70 and the minimum is 60; the mean is
        // (60+100+200)/3 = 120 and the maximum 200. The expected text writes these with a decimal
        // comma.
        val viewModel = assistant(60.0, 100.0, 200.0)
        RiskPredictionJob(viewModel, viewModel.patientId!!).run()
        val state = viewModel.uiState.value
        assertEquals(
            "Risque d'hypoglycémie : élevé (1 lecture(s) sous 70 mg/dL, minimum 60,0 mg/dL).\n" +
                "Risque d'hyperglycémie : modéré (moyenne 120,0 mg/dL, maximum 200,0 mg/dL).",
            state.prediction
        )
        assertTrue(state.showPrediction)
        // Under three readings the service is not asked.
        val few = assistant(150.0, 160.0)
        RiskPredictionJob(few, few.patientId!!).run()
        // Two readings give this fixed message in place of a prediction.
        assertEquals("Minimum 3 lectures nécessaires pour une prévision fiable.", few.uiState.value.prediction)
    }

    @Test
    fun theChatsHistoryHoldsOnlyItsOwnAnswers() = runBlocking {
        // A new account: the assistant opens on the account's last discussion, and counts its exchanges.
        val viewModel = assistant(60.0, 100.0, 200.0, authRepository = account("histoire"))
        // The glycemic analysis is the AI's answer too, but no exchange of the chat.
        viewModel.analyserGlycemie()
        // The analysis runs in the background, and settle waits until analyseDisponible turns
        // true.
        app.testing.settle { viewModel.uiState.value.analyseDisponible }
        assertTrue(viewModel.uiState.value.analysisResult.isNotEmpty())
        // Sends one message and returns the last message's content once isLoading has cleared.
        fun ask(question: String): String {
            viewModel.sendMessage(question)
            app.testing.settle { !viewModel.uiState.value.isLoading }
            return viewModel.uiState.value.messages.last().content
        }
        // The first answer mentions no earlier exchange and the second counts one, so the analysis
        // above was not counted.
        assertTrue("précédent(s)" !in ask("Que manger le soir ?"))
        assertTrue("(1 échange(s) précédent(s) dans la conversation.)" in ask("Et le matin ?"))
    }

    @Test
    fun theNextAccountOnThePhoneAsksInItsOwnDiscussion() = runBlocking {
        // The app's repositories outlive a sign-out; the next account opens the assistant anew.
        val accounts = account("rolly")
        // ai and chat are made once on accounts and shared by both view models, so the second view
        // model sees whatever session state chat kept from the first.
        val ai = AnalysisRepository(AuthGateway(accounts.auth), db.aiCacheDao(), context)
        val chat = ChatRepository(fs, accounts)
        fun ask(viewModel: ChatbotViewModel, question: String): String {
            app.testing.settle { !viewModel.uiState.value.isLoading }
            viewModel.sendMessage(question)
            app.testing.settle { !viewModel.uiState.value.isLoading }
            return viewModel.uiState.value.messages.last().content
        }
        val first = assistant(authRepository = accounts, ai = ai, chat = chat)
        app.testing.settle { !first.uiState.value.isLoading }
        // A new session is started, and the test waits for chat to report its id, so the first
        // question lands in it.
        first.startNewSession()
        app.testing.settle { chat.currentSessionId != null }
        ask(first, "Que manger le soir ?")
        // The same FirebaseAuth object is signed out and its f replaced, while accounts, ai and
        // chat all keep pointing at it.
        accounts.auth.signOut()
        accounts.auth.f = N4.g_2("suivant${System.nanoTime()}@x.local", "suivant@x.local")
        val answer = ask(assistant(authRepository = accounts, ai = ai, chat = chat), "Et le matin ?")
        // The answer echoes the question and counts no earlier exchange, so the first account's
        // session did not carry over.
        assertTrue(answer, answer.startsWith("Vous demandez : Et le matin ?") && "précédent(s)" !in answer)
    }

    @Test
    fun nutritionAdviceFollowsTheLastReadingAndHbA1c() = runBlocking {
        // Readings of 110 then 240: the last one, 240, drives the first advice line, and the HbA1c
        // of 8.1 from assistant() drives the second.
        val viewModel = assistant(110.0, 240.0)
        PatientReportLoader(viewModel, viewModel.patientId!!).load()
        val state = viewModel.uiState.value
        // The assertion's message is state.error, shown if no advice came.
        assertTrue(state.error.toString(), state.hasAdvice)
        val lines = state.advice.lines()
        assertTrue(state.advice, lines[0].startsWith("Glycémie élevée (240,0 mg/dL)"))
        assertTrue(state.advice, lines[1].startsWith("HbA1c à 8,1 %"))
    }
}
