/*
 * Inserts a patient into the local database and shows that patient's dashboard through a summary
 * view model built from the injected repositories. It checks the name, the birth date and a count
 * of zero upcoming appointments. Deletion goes through a confirmation dialog: cancelling keeps the
 * row, while confirming removes it and calls the close callback exactly once.
 */
package app.screens

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di.ApplicationComponent
import app.sync.PatientSync
import app.testing.settle
import app.testing.viewModelOwner
import app.viewmodel.PatientSummaryViewModel
import com.branerex.BranerexApplication
import com.branerex.data.entity.PatientEntity
import com.branerex.data.entity.Sexe
import com.branerex.data.entity.TypeDiabete
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The "patient/{patientId}" route shows the patient's summary and deletes the patient once the dialog confirms it. */
@RunWith(RobolectricTestRunner::class)
class PatientDashboardScreenTest {
    @Test
    fun deletesThePatientOnlyOnceConfirmed() {
        val app = RuntimeEnvironment.getApplication() as BranerexApplication
        val component = app.generatedComponent() as ApplicationComponent
        val sync = component.provider11.get() as PatientSync
        // The DAO returns the new row's id; both the SavedStateHandle and the screen receive it.
        val id = runBlocking { sync.patientDao.insertPatient(PatientEntity(nom = "Kane", prenom = "Binta", dateNaissance = LocalDate.of(1968, 5, 6), sexe = Sexe.FEMME, typeDiabete = TypeDiabete.TYPE_2)) }
        val owner = viewModelOwner {
            PatientSummaryViewModel(SavedStateHandle(mapOf("patientId" to id)), sync, component.provider12.get() as app.sync.GlucoseRepository,
                component.provider20.get() as app.sync.MedicamentBackup, component.provider19.get() as app.sync.RendezVousSync)
        }
        // Counts calls to the screen's close callback: a confirmed delete must call it once and a
        // cancel must not call it.
        var closed = 0
        val composition = U.p_2()
        composition.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner, androidx.compose.ui.platform.LocalContext provides app) {
                PatientDashboardScreen(id, { closed++ }, {}, {}, {}, {}, null, currentComposer, 0)
            }
        }
        val screen = composition.root
        settle { screen.clickable("Supprimer le patient").isNotEmpty() }
        // The text list is the failure message, so a mismatch shows everything that was on screen.
        assertEquals(screen.texts().toString(), true, "Binta Kane" in screen.texts() && "Rendez-vous à venir : 0" in screen.texts() && "Né(e) le 1968-05-06" in screen.texts())

        screen.clickable("Supprimer le patient").first().onClick!!()
        settle { "Supprimer Binta Kane ?" in screen.texts() }
        screen.clickable("Annuler").first().onClick!!()
        settle { "Supprimer Binta Kane ?" !in screen.texts() }
        // After the cancel, the patient can still be read by its id.
        assertNotNull(runBlocking { sync.patientDao.getPatientById(id) })

        screen.clickable("Supprimer le patient").first().onClick!!()
        settle { "Supprimer Binta Kane ?" in screen.texts() }
        // clickable("Supprimer") may also return the "Supprimer le patient" button; the filter
        // keeps the node whose caption is exactly that word, and single fails unless there is just
        // one.
        screen.clickable("Supprimer").single { it.caption() == "Supprimer" }.onClick!!()
        settle { closed > 0 }
        assertEquals(1, closed)
        assertNull(runBlocking { sync.patientDao.getPatientById(id) })
    }
}
