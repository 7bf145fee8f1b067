/*
 * Inserts a patient and composes the patient detail screen with a MedicamentViewModel built for
 * that patient. It then drives the medication form through clicks and text input on the layout
 * tree: first an empty submission that must show the validation error and then clear it, then a
 * complete one. Finally it checks the stored frequency and time, the queued reminder work, and
 * that the card's switch turns reminders off in the database. settle polls until its condition
 * holds, so each step waits for the recomposition it needs.
 */
package app.features

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di.ApplicationComponent
import app.sync.MedicamentBackup
import app.sync.PatientSync
import app.testing.settle
import app.testing.viewModelOwner
import app.viewmodel.MedicamentViewModel
import com.branerex.BranerexApplication
import com.branerex.data.entity.FrequencePrise
import com.branerex.data.entity.PatientEntity
import com.branerex.data.entity.Sexe
import com.branerex.data.entity.TypeDiabete
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The route "medicaments/{patientId}": a medication takes the frequency and the time chosen in the form, and its reminder is scheduled. */
@RunWith(RobolectricTestRunner::class)
class MedicationsScreenTest {
    @Test
    fun aMedicationKeepsItsFrequencyAndTimeAndSchedulesItsReminder() {
        val app = RuntimeEnvironment.getApplication() as BranerexApplication
        val component = app.generatedComponent() as ApplicationComponent
        val patients = component.provider11.get() as PatientSync
        val medicaments = component.provider20.get() as MedicamentBackup
        // insertPatient returns the new row's id. That id becomes the patientId in the view
        // model's handle and the screen's argument.
        val id = runBlocking {
            patients.patientDao.insertPatient(PatientEntity(nom = "Camara", prenom = "Mariam", dateNaissance = LocalDate.of(1970, 2, 3), sexe = Sexe.FEMME, typeDiabete = TypeDiabete.TYPE_2))
        }
        lateinit var viewModel: MedicamentViewModel
        // The owner gets a factory, so the screen receives this exact instance, which is captured
        // in viewModel to check formState.
        val owner = viewModelOwner { MedicamentViewModel(androidx.lifecycle.SavedStateHandle(mapOf("patientId" to id)), medicaments, patients).also { viewModel = it } }
        val composition = U.p_2()
        composition.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner, LocalContext provides app) {
                PatientDetailScreen(id, {}, null, currentComposer, 0)
            }
        }
        val screen = composition.root
        settle { screen.clickable("Ajouter un médicament").isNotEmpty() }
        screen.clickable("Ajouter un médicament").first().onClick!!()
        settle { screen.fields("Dosage").isNotEmpty() }
        // Added with no name: the form's error shows in the snackbar (DoctorInfoEffect), then the screen reloads without it.
        screen.clickable("Ajouter").last().onClick!!()
        settle { "Nom et dosage sont obligatoires" in screen.texts() }
        assertTrue(screen.dump(), "Nom et dosage sont obligatoires" in screen.texts())
        // The error must be cleared from formState itself, not only hidden on screen, before the
        // real entry is typed.
        settle { viewModel.formState.value.error == null }
        assertEquals(null, viewModel.formState.value.error)
        screen.fields("Nom").first().onValueChange!!("Metformine")
        screen.fields("Dosage").first().onValueChange!!("850 mg")
        // The frequency is a dropdown. Its options exist in the tree only after it opens, so the
        // test settles before choosing twice daily.
        screen.clickable("Fréquence").single().onClick!!()
        settle { screen.clickable(FrequencePrise.DEUX_FOIS_PAR_JOUR.displayName).isNotEmpty() }
        screen.clickable(FrequencePrise.DEUX_FOIS_PAR_JOUR.displayName).single().onClick!!()
        // The time button's label holds the current time, 08:00 before any change. After OK it
        // must read 20:30, which shows the dialog's text reached the form.
        screen.clickable("Heure : 08:00").single().onClick!!()
        settle { screen.fields("Heure de prise").isNotEmpty() }
        screen.fields("Heure de prise").single().onValueChange!!("20:30")
        screen.clickable("OK").last().onClick!!()
        settle { screen.clickable("Heure : 20:30").isNotEmpty() }
        screen.clickable("Ajouter").last().onClick!!()
        settle { runBlocking { medicaments.medicamentDao.getMedicamentsByPatientList(id) }.isNotEmpty() }

        val saved = runBlocking { medicaments.medicamentDao.getMedicamentsByPatientList(id) }.single()
        // Comparing a single pair checks the frequency and the time in one assertion and puts both
        // values in any failure message.
        assertEquals(FrequencePrise.DEUX_FOIS_PAR_JOUR to LocalTime.of(20, 30), saved.frequence to saved.heurePrise)
        // The reminder counts as scheduled when the unique work named medication_reminder includes
        // a worker whose class name ends in MedicationReminderWorker.
        assertTrue(q2.p_2.G(app).uniqueNames["medication_reminder"].orEmpty().any { it.workerClassName.endsWith("MedicationReminderWorker") })

        // Its card (MedicationCardContent): the time of intake, and the reminders' switch, which turns them off.
        // The list reloads once the error's snackbar has gone: slow on a loaded machine.
        settle(15000) { "Rappels activés" in screen.texts() }
        assertTrue(screen.texts().toString(), "20:30" in screen.texts())
        // The switch is found by its label, Rappels plus the medication's name. Toggling it must
        // reach the stored row, not just the card's text.
        screen.clickable("Rappels Metformine").single().onClick!!()
        settle { "Rappels désactivés" in screen.texts() }
        assertEquals(false, runBlocking { medicaments.medicamentDao.getMedicamentsByPatientList(id) }.single().rappelActive)
    }
}
