/*
 * Inserts a patient through the DAO, builds the view models with that patient's id in their
 * SavedStateHandle, and polls the edit view model's state until the form shows the name. Checks
 * text fields, the diabetes type and number-to-text conversion.
 */
package app.viewmodel

import android.os.Looper
import app.testing.screenViewModels
import androidx.lifecycle.SavedStateHandle
import app.di.ApplicationComponent
import app.sync.PatientSync
import com.branerex.BranerexApplication
import com.branerex.data.entity.PatientEntity
import com.branerex.data.entity.Sexe
import com.branerex.data.entity.TypeDiabete
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opening the patient edit screen for a saved patient fills the form from the database (loadPatientJob). */
@RunWith(RobolectricTestRunner::class)
class PatientEditLoadTest {
    @Test
    fun savedPatientFillsTheForm() {
        val component = (RuntimeEnvironment.getApplication() as BranerexApplication).generatedComponent() as ApplicationComponent
        val dao = (component.provider11.get() as PatientSync).patientDao
        val id = runBlocking {
            dao.insertPatient(PatientEntity(nom = "Diallo", prenom = "Awa", dateNaissance = LocalDate.of(1980, 1, 2), sexe = Sexe.FEMME, typeDiabete = TypeDiabete.TYPE_2, poids = 72.5))
        }
        // The inserted row's id is passed as "patientId", the key the load reads.
        val viewModels = screenViewModels(SavedStateHandle(mapOf("patientId" to id)))
        val viewModel = viewModels(15) as ContactRepository
        var state = viewModel.uiState.value
        // Up to 200 rounds of running the main looper and sleeping 10 ms, about two seconds. If
        // the name never arrives, the asserts below report the last state read.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            state = viewModel.uiState.value
            if (state.nom == "Diallo") break
            Thread.sleep(10)
        }
        assertEquals("Diallo", state.nom)
        assertEquals("Awa", state.prenom)
        assertEquals(TypeDiabete.TYPE_2, state.typeDiabete)
        // Numbers become form text; an absent one an empty field.
        assertEquals("72.5", state.poids)
        // taille was not set on the entity, so its field stays empty.
        assertEquals("", state.taille)
    }
}
