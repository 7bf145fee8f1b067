/*
 * Tests the glucose screen against the app's PatientSync and GlucoseRepository. Each test calls
 * screenOfNewPatient, which inserts a fresh patient with one fasting reading and composes the
 * screen for that id, with an activity context and a view-model owner. It keeps the created
 * GlucoseViewModel in model and waits until the reading shows. The tests then type into labelled
 * fields and tap buttons, and compare the rendered texts with what the repository holds: saved,
 * refused and edited readings, HbA1c values in and out of range, the follow-up's export intent,
 * and its analysis through a local server.
 */
package com.google.firebase.messaging

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di.ApplicationComponent
import app.sync.AnalysisRepository
import app.testing.settle
import app.testing.viewModelOwner
import app.viewmodel.GlucoseViewModel
import app.sync.GlucoseRepository
import app.sync.PatientSync
import com.branerex.BranerexApplication
import com.branerex.data.entity.ContexteGlucose
import com.branerex.data.entity.LectureGlucoseEntity
import com.branerex.data.entity.PatientEntity
import com.branerex.data.entity.Sexe
import com.branerex.data.entity.TypeDiabete
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

/** The glucose screen of the route "glucose/{patientId}": the route's patient reaches its view model; readings and HbA1c are typed, checked and listed, the report analysed and shared. */
@RunWith(RobolectricTestRunner::class)
class GlucoseScreenTest {
    private val app = RuntimeEnvironment.getApplication() as BranerexApplication
    private val component = app.generatedComponent() as ApplicationComponent
    private val patients = component.provider11.get() as PatientSync
    private val glucose = component.provider12.get() as GlucoseRepository
    // The screen's context is the activity's, which the system's chooser starts from.
    private val activity = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()

    /**
     * The owner's factory sets this when the screen first asks for its view model, so it is only
     * usable after screenOfNewPatient has composed.
     */
    private lateinit var model: GlucoseViewModel

    /** The screen of a new patient with one reading of 142 mg/dL, once it shows them. */
    private fun screenOfNewPatient(): Pair<androidx.compose.ui.node.LayoutNode, Long> {
        // also reuses the id from insertPatient to attach the single fasting reading of 142 before
        // the screen exists, so the first render can already show it.
        val id = runBlocking {
            patients.patientDao.insertPatient(
                PatientEntity(nom = "Diallo", prenom = "Awa", dateNaissance = LocalDate.of(1980, 1, 1), sexe = Sexe.FEMME, typeDiabete = TypeDiabete.TYPE_2)
            ).also { glucose.glucoseDao.insertLecture(LectureGlucoseEntity(patientId = it, valeur = 142.0, contexte = ContexteGlucose.A_JEUN)) }
        }
        // The activity's owner, its factory making the view model over the app's graph as Hilt's does.
        val owner = viewModelOwner {
            // Keeping the instance gives the tests direct access to uiState.
            GlucoseViewModel(it, glucose, patients, component.provider10.get() as AnalysisRepository).also { vm -> model = vm }
        }
        val composition = U.p_2()
        // Redrawn on the main thread, as the activity's screen is: not while the test reads it.
        composition.scheduler = { task -> if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) task.run() else android.os.Handler(android.os.Looper.getMainLooper()).post(task) }
        composition.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner, LocalContext provides activity) { t_2.h(id, {}, null, currentComposer, 0) }
        }
        val screen = composition.root
        // The 142 appearing shows that the view model has loaded this patient's readings.
        settle { "142" in screen.texts() }
        return screen to id
    }

    @Test
    fun listsThePatientsReadingsAndSavesATypedOne() {
        val (screen, id) = screenOfNewPatient()
        assertTrue(screen.texts().toString(), "Glycémie de Awa Diallo" in screen.texts())

        screen.fields("Glycémie (mg/dL)").first().onValueChange!!("95")
        screen.clickable("Enregistrer").last().onClick!!()
        settle { "95" in screen.texts() && "Ajouté avec succès" in screen.texts() }
        // This confirms the save went through the repository and did not just change the list on
        // screen.
        assertTrue(runBlocking { glucose.getReadings(id) }.any { it.valeur == 95.0 })
        // Said once (StateUpdateJob): the snackbar's time over, the state's saved is cleared and the message gone.
        assertTrue(screen.dump(), "Ajouté avec succès" in screen.texts())
        // Advancing the main looper's clock by five seconds lets the snackbar's timed dismissal
        // run.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        settle { !model.uiState.value.saved }
        assertFalse(screen.dump(), model.uiState.value.saved || "Ajouté avec succès" in screen.texts())
        // Fewer than 10 readings: no estimate banner until one is asked for (HbA1c tab).
        assertFalse(screen.texts().toString(), "Minimum 10 lectures pour estimer l'HbA1c" in screen.texts())
    }

    @Test
    fun aReadingTakesItsContextAndShowsItsLevelAndTooHighIsRefused() {
        val (screen, id) = screenOfNewPatient()
        // A value of 700 is refused, so nothing is stored and the patient still holds only the
        // reading of 142.
        screen.fields("Glycémie (mg/dL)").first().onValueChange!!("700")
        screen.clickable("Enregistrer").last().onClick!!()
        settle { "Valeur trop élevée" in screen.texts() }
        assertEquals(listOf(142.0), runBlocking { glucose.getReadings(id) }.map { it.valeur })
        // A reading taken back into the form (Modifier) leaves the refusal behind.
        screen.clickable("Modifier").first().onClick!!()
        // Modifier copies the reading's value back into the field, shown as 142 without a decimal
        // part.
        settle { screen.fields("Glycémie (mg/dL)").first().value == "142" }
        assertFalse(screen.dump(), "Valeur trop élevée" in screen.texts())

        screen.fields("Glycémie (mg/dL)").first().onValueChange!!("45")
        // Choisir opens the context menu, and single() also checks that there is exactly one such
        // button.
        screen.clickable("Choisir").single().onClick!!()
        screen.clickable("Au coucher").single().onClick!!()
        screen.clickable("Enregistrer").last().onClick!!()
        // The list shows again once « Ajouté avec succès » has gone: slow on a loaded machine.
        settle(15000) { screen.texts().let { it.getOrNull(it.indexOf("45") + 1) == "mg/dL" } }
        // The reading's card (GlucoseCardContent): value, unit, level, context, then its date.
        val texts = screen.texts()
        // The four texts from 45 onward must appear in this order on the card.
        assertEquals(texts.toString(), listOf("45", "mg/dL", "Hypoglycémie sévère", "Au coucher"), texts.drop(texts.indexOf("45")).take(4))
        // The Au coucher menu label is stored as the COUCHER context.
        assertEquals(ContexteGlucose.COUCHER, runBlocking { glucose.getReadings(id) }.single { it.valeur == 45.0 }.contexte)
    }

    @Test
    fun anHbA1cOutOfRangeIsRefusedAndASavedOneListed() {
        val (screen, id) = screenOfNewPatient()
        screen.clickable("HbA1c").first().onClick!!()
        settle { screen.fields("Valeur HbA1c (%)").isNotEmpty() }
        // A value of 25 is above the 20% upper bound named in the error message, so nothing is
        // saved.
        screen.fields("Valeur HbA1c (%)").first().onValueChange!!("25")
        screen.clickable("Enregistrer l'HbA1c").first().onClick!!()
        settle { "HbA1c invalide (3% à 20%)" in screen.texts() }
        // getLastHbA1c returns a list, and an empty one proves the refusal wrote nothing.
        assertTrue(runBlocking { glucose.getLastHbA1c(id) }.isEmpty())
        screen.fields("Valeur HbA1c (%)").first().onValueChange!!("7.2")
        screen.fields("Laboratoire").first().onValueChange!!("Labo Pasteur")
        screen.clickable("Enregistrer l'HbA1c").first().onClick!!()
        // A saved value is shown with a percent sign after it.
        settle { "7.2%" in screen.texts() }
        // The laboratory typed is kept as the measure's and shown on its card (hbA1cCardContent).
        assertTrue(screen.texts().toString(), "Labo Pasteur" in screen.texts())
        assertEquals(listOf(7.2 to "Labo Pasteur"), runBlocking { glucose.getLastHbA1c(id) }.map { it.valeur to it.laboratoire })
        // With a single reading on record, the estimate is refused with the minimum-ten message.
        screen.clickable("Estimer l'HbA1c").single().onClick!!()
        settle { "Minimum 10 lectures pour estimer l'HbA1c" in screen.texts() }
        assertTrue(screen.texts().toString(), "Minimum 10 lectures pour estimer l'HbA1c" in screen.texts())
    }

    @Test
    fun aSecondHbA1cIsListedTooAndTheRefusalGone() {
        val (screen, _) = screenOfNewPatient()
        screen.clickable("HbA1c").first().onClick!!()
        settle { screen.fields("Valeur HbA1c (%)").isNotEmpty() }
        // After each value the test waits for its own text: first the refusal, then the two valid
        // values. The final check proves that the later saves cleared the refusal.
        for ((value, shown) in listOf("25" to "HbA1c invalide (3% à 20%)", "7.2" to "7.2%", "8.1" to "8.1%")) {
            screen.fields("Valeur HbA1c (%)").first().onValueChange!!(value)
            screen.clickable("Enregistrer l'HbA1c").first().onClick!!()
            settle { shown in screen.texts() }
        }
        assertTrue(screen.dump(), "8.1%" in screen.texts() && "HbA1c invalide (3% à 20%)" !in screen.texts())
    }

    @Test
    fun aReadingSavedAfterARefusedHbA1cTakesTheRefusalAway() {
        val (screen, id) = screenOfNewPatient()
        screen.fields("Glycémie (mg/dL)").first().onValueChange!!("95")
        // The 95 is typed before switching tabs, and the later save shows it was still in the
        // form.
        screen.clickable("HbA1c").first().onClick!!()
        settle { screen.fields("Valeur HbA1c (%)").isNotEmpty() }
        screen.fields("Valeur HbA1c (%)").first().onValueChange!!("25")
        screen.clickable("Enregistrer l'HbA1c").first().onClick!!()
        settle { "HbA1c invalide (3% à 20%)" in screen.texts() }
        // Back on the readings, the 95 typed before is saved: the refusal's message goes with the save.
        screen.clickable("Glycémie").first().onClick!!()
        settle { screen.fields("Glycémie (mg/dL)").isNotEmpty() }
        screen.clickable("Enregistrer").last().onClick!!()
        // The test waits for both at once: the reading stored and the error gone.
        settle { runBlocking { glucose.getReadings(id) }.any { it.valeur == 95.0 } && "HbA1c invalide (3% à 20%)" !in screen.texts() }
        assertTrue(runBlocking { glucose.getReadings(id) }.any { it.valeur == 95.0 })
        assertFalse(screen.dump(), "HbA1c invalide (3% à 20%)" in screen.texts())
    }

    @Test
    fun anEditedReadingIsUpdatedKeepingItsIdAndDate() {
        val (screen, id) = screenOfNewPatient()
        // The single reading is taken before editing, so every field can be compared afterwards.
        val before = runBlocking { glucose.getReadings(id) }.single()
        screen.clickable("Modifier").first().onClick!!()
        settle { screen.fields("Glycémie (mg/dL)").first().value == "142" }
        screen.fields("Glycémie (mg/dL)").first().onValueChange!!("130")
        screen.clickable("Enregistrer").last().onClick!!()
        settle(15000) { "130" in screen.texts() }
        // Only lastModified may differ, so it is copied from the original. Every other field, id
        // and date included, must match the original, with valeur now 130.0.
        assertEquals(listOf(before.copy(valeur = 130.0)), runBlocking { glucose.getReadings(id) }.map { it.copy(lastModified = before.lastModified) })
    }

    @Test
    fun theFollowUpSharesTheReportThroughTheChooser() {
        val (screen, _) = screenOfNewPatient()
        screen.clickable("Suivi").first().onClick!!()
        settle { screen.clickable("Exporter").isNotEmpty() }
        // The 15 days' evolution (HomeSectionContent 0): the day's mean reading (DailyGlucoseAverage).
        assertTrue(screen.dump(), "Évolution (15 derniers jours)" in screen.texts() && screen.texts().any { it.startsWith("142 mg/dL le ") && it.endsWith("(1 mesures)") })
        screen.clickable("Exporter").first().onClick!!()
        // peek leaves the intent in place, so the next line can take it.
        settle { org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        // The chooser wraps the shared intent in EXTRA_INTENT, and the report text inside must
        // name the patient and carry the reading.
        val sent = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!
        val text = sent.getStringExtra(android.content.Intent.EXTRA_TEXT)!!
        assertTrue(text, "Awa Diallo" in text && "142" in text)
    }

    @Test
    fun theFollowUpAnalysesTheReadings() {
        // The local server is started before composing and is stopped in finally, even when an
        // assertion fails.
        val server = localserver.LocalServer.start()
        try {
            val (screen, _) = screenOfNewPatient()
            screen.clickable("Suivi").first().onClick!!()
            settle { screen.clickable("Analyser").isNotEmpty() }
            // The texts are captured before the analysis, so the answer's new lines can be told
            // apart.
            val before = screen.texts()
            screen.clickable("Analyser").first().onClick!!()
            // The test waits until there are more texts than before and the Analyser button is
            // present.
            settle { screen.clickable("Analyser").isNotEmpty() && screen.texts().size > before.size }
            // The service's answer is computed from the figures sent: the reading of 142 mg/dL.
            assertTrue(screen.texts().toString(), screen.texts().any { "142" in it && it !in before })
        } finally {
            server.stop()
        }
    }
}
