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
        db = DatabaseBase.databaseBuilder(context, BranerexDatabase::class.java, null).build()
    }

    @After
    fun stop() {
        server.stop()
        db.close()
    }

    /** A patient with readings of [valeurs] mg/dL and a measured HbA1c, and the assistant opened on that patient. */
    private fun assistant(vararg valeurs: Double): ChatbotViewModel = runBlocking {
        val id = db.patientDao().insertPatient(
            PatientEntity(nom = "Diallo", prenom = "Awa", dateNaissance = LocalDate.of(1980, 5, 2), sexe = Sexe.FEMME, typeDiabete = TypeDiabete.TYPE_2)
        )
        valeurs.forEachIndexed { i, v ->
            db.glucoseDao().insertLecture(LectureGlucoseEntity(patientId = id, valeur = v, dateHeure = LocalDateTime.of(2030, 1, 1 + i, 8, 0), contexte = ContexteGlucose.A_JEUN))
        }
        db.hba1cDao().insertHbA1c(HbA1cEntity(patientId = id, valeur = 8.1))
        val authRepository = AuthRepository(auth, fs)
        val backup = BackupRepository(db, db.patientDao(), db.glucoseDao(), db.hba1cDao(), db.medicamentDao(), db.rendezVousDao(), db.journalDao(), db.pendingOperationDao())
        ChatbotViewModel(
            SavedStateHandle(mapOf("patientId" to id)), AnalysisRepository(AuthGateway(auth), db.aiCacheDao(), context),
            PatientSync(db.patientDao(), backup), GlucoseRepository(db.glucoseDao(), db.hba1cDao(), backup), authRepository,
            FirebaseAuthRepository(auth, fs), DoctorRepository(fs, authRepository), ChatRepository(fs, authRepository)
        )
    }

    @Test
    fun riskIsPredictedFromTheReadings() = runBlocking {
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
        assertEquals("Minimum 3 lectures nécessaires pour une prévision fiable.", few.uiState.value.prediction)
    }

    @Test
    fun theChatsHistoryHoldsOnlyItsOwnAnswers() = runBlocking {
        val viewModel = assistant(60.0, 100.0, 200.0)
        // The glycemic analysis is the AI's answer too, but no exchange of the chat.
        viewModel.analyserGlycemie()
        app.testing.settle { viewModel.uiState.value.analyseDisponible }
        assertTrue(viewModel.uiState.value.analysisResult.isNotEmpty())
        fun ask(question: String): String {
            viewModel.sendMessage(question)
            app.testing.settle { !viewModel.uiState.value.isLoading }
            return viewModel.uiState.value.messages.last().content
        }
        assertTrue("précédent(s)" !in ask("Que manger le soir ?"))
        assertTrue("(1 échange(s) précédent(s) dans la conversation.)" in ask("Et le matin ?"))
    }

    @Test
    fun nutritionAdviceFollowsTheLastReadingAndHbA1c() = runBlocking {
        val viewModel = assistant(110.0, 240.0)
        PatientReportLoader(viewModel, viewModel.patientId!!).load()
        val state = viewModel.uiState.value
        assertTrue(state.error.toString(), state.hasAdvice)
        val lines = state.advice.lines()
        assertTrue(state.advice, lines[0].startsWith("Glycémie élevée (240,0 mg/dL)"))
        assertTrue(state.advice, lines[1].startsWith("HbA1c à 8,1 %"))
    }
}
