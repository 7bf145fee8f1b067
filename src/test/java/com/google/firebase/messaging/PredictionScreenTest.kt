package com.google.firebase.messaging

import localserver.LocalServer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di.ApplicationComponent
import app.sync.GlucoseRepository
import app.sync.PatientSync
import app.testing.settle
import app.testing.viewModelOwner
import app.viewmodel.MealRepository
import com.branerex.BranerexApplication
import com.branerex.data.entity.ContexteGlucose
import com.branerex.data.entity.LectureGlucoseEntity
import com.branerex.data.entity.PatientEntity
import com.branerex.data.entity.Sexe
import com.branerex.data.entity.TypeDiabete
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.math.abs

/** The route "predictive" from the dashboard (no patientId): "Prédire" reloads the readings of the signed-in account's own patient and shows their forecast; ROLLY analyses them on demand. */
@RunWith(RobolectricTestRunner::class)
class PredictionScreenTest {
    @Test
    fun predictingShowsTheForecastOfTheStoredReadings() {
        val app = RuntimeEnvironment.getApplication() as BranerexApplication
        val c = app.generatedComponent() as ApplicationComponent
        val patients = c.provider11.get() as PatientSync
        val glucose = c.provider12.get() as GlucoseRepository
        // The activity's owner, its factory making the view model over the app's graph as the graph's provider does.
        lateinit var prediction: MealRepository
        val owner = viewModelOwner {
            MealRepository(it, glucose, patients, c.provider10.get() as app.sync.AnalysisRepository).also { vm -> prediction = vm }
        }
        // Readings rising over the last three hours, for the patient the screen predicts for.
        val id = runBlocking {
            // Another patient first by name, then the account's own (its e-mail).
            patients.patientDao.insertPatient(PatientEntity(nom = "Ba", prenom = "Awa", dateNaissance = LocalDate.of(1980, 1, 1), sexe = Sexe.FEMME, typeDiabete = TypeDiabete.TYPE_1))
            val id = patients.getOwnPatient()?.id ?: patients.patientDao.insertPatient(
                PatientEntity(nom = "Sow", prenom = "Fatou", dateNaissance = LocalDate.of(1975, 5, 5), sexe = Sexe.FEMME, typeDiabete = TypeDiabete.TYPE_2,
                    email = com.google.firebase.auth.FirebaseAuth.getInstance().currentUser!!.email!!)
            )
            val now = LocalDateTime.now()
            for ((h, v) in listOf(3L to 150.0, 2L to 170.0, 1L to 190.0))
                glucose.glucoseDao.insertLecture(LectureGlucoseEntity(patientId = id, valeur = v, dateHeure = now.minusHours(h), contexte = ContexteGlucose.A_JEUN))
            id
        }
        val expected = runBlocking {
            val now = LocalDateTime.now()
            MealRepository.forecast(glucose.getReadings(id).filter { it.dateHeure.isAfter(now.minusDays(14)) }.sortedBy { it.dateHeure }, now)
        }.points.minOf { it.value }.toInt()
        val composition = U.p_2()
        composition.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner, LocalContext provides app) { e_2.w({}, null, currentComposer, 0) }
        }
        val screen = composition.root
        // The screen is composed once the readings are stored: its first load and "Prédire" then read the same.
        settle { screen.clickable("Prédire").isNotEmpty() }

        val shown = { screen.texts().let { t -> t.getOrNull(t.indexOf("Min prédit") + 1) } }
        screen.clickable("Prédire").last().onClick!!()
        settle { shown()?.removeSuffix(" mg/dL")?.toIntOrNull()?.let { abs(it - expected) <= 1 } == true }
        assertTrue("$expected: " + screen.dump(), shown()?.removeSuffix(" mg/dL")?.toIntOrNull()?.let { abs(it - expected) <= 1 } == true)
        // The current value is the latest reading (glucoseCardContent: its label, value, unit, the trend, the badge of its range); the chart lists the readings and the forecast points.
        val card = screen.texts().let { t -> t.drop(t.indexOf("Glycémie actuelle")).take(5) }
        assertEquals(screen.dump(), listOf("Glycémie actuelle", "190", " mg/dL", prediction.uiState.value.trendDescription, "Élevé"), card)
        assertTrue(screen.dump(), screen.texts().any { it.startsWith("190 mg/dL à -1,0 h") } && screen.texts().any { it.endsWith("h (prévu)") })
        // ROLLY's analysis on demand: RollyAiTab's play button asks the AI service, whose answer is shown.
        val server = LocalServer.start()
        try {
            screen.clickable("PlayArrow").last().onClick!!()
            settle { prediction.uiState.value.rollyAnalysis?.let { it in screen.texts() } == true }
            assertTrue(screen.dump(), prediction.uiState.value.rollyAnalysis.orEmpty().isNotBlank() && "ROLLY - Analyse prédictive IA" in screen.texts())
        } finally {
            server.stop()
        }
    }
    @Test
    fun anAnalysisOfAMissingPatientIsAnsweredOnceInTheSnackbar() {
        val app = RuntimeEnvironment.getApplication() as BranerexApplication
        val c = app.generatedComponent() as ApplicationComponent
        lateinit var prediction: MealRepository
        val owner = viewModelOwner {
            MealRepository(androidx.lifecycle.SavedStateHandle(mapOf("patientId" to 987654L)), c.provider12.get() as GlucoseRepository, c.provider11.get() as PatientSync,
                c.provider10.get() as app.sync.AnalysisRepository).also { vm -> prediction = vm }
        }
        val composition = U.p_2()
        composition.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner, LocalContext provides app) { e_2.w({}, null, currentComposer, 0) }
        }
        val screen = composition.root
        settle { screen.clickable("PlayArrow").isNotEmpty() }
        screen.clickable("PlayArrow").last().onClick!!()
        // ClearPendingRequestCoroutine: the error in the snackbar, then cleared from the state.
        settle { "Patient non trouvé" in screen.texts() }
        assertTrue(screen.dump(), "Patient non trouvé" in screen.texts())
        settle { prediction.uiState.value.error == null }
        assertEquals(null, prediction.uiState.value.error)
    }
}
