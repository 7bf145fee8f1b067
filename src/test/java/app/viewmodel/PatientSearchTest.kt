/*
 * Checks PatientViewModel's search: two patients are inserted through a DAO reached from the app's
 * DI component, then the query StateFlow is set and uiState is polled until the patient names
 * match. The list arrives asynchronously after each query change, so the polling helper idles the
 * main looper between reads, and its stop condition doubles as the assertion.
 */
package app.viewmodel

import android.os.Looper
import app.testing.screenViewModels
import app.di.ApplicationComponent
import app.sync.PatientSync
import com.branerex.BranerexApplication
import com.branerex.data.entity.PatientEntity
import com.branerex.data.entity.Sexe
import com.branerex.data.entity.TypeDiabete
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The patient list follows the search query: a blank query lists everyone, any other searches names. */
@RunWith(RobolectricTestRunner::class)
class PatientSearchTest {
    // The database outlives one test: other tests' patients may be listed too.
    private fun names(viewModel: PatientViewModel, done: (List<String>) -> Boolean): List<String> {
        // Polls up to 200 times, idling the main looper and sleeping 10 ms each round, about 2 s
        // of real time; if done never holds, the last names are returned so the assertion shows
        // them.
        var names: List<String> = emptyList()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            names = viewModel.uiState.value.patients.map { it.nom }
            if (done(names)) break
            Thread.sleep(10)
        }
        return names
    }

    @Test
    fun queryPicksTheDaoFlow() {
        val component = (RuntimeEnvironment.getApplication() as BranerexApplication).generatedComponent() as ApplicationComponent
        val viewModels = screenViewModels()
        // The object provider11 yields is cast to PatientSync only to reach its patientDao.
        val dao = (component.provider11.get() as PatientSync).patientDao
        runBlocking {
            dao.insertPatient(PatientEntity(nom = "Ndoye", prenom = "Awa", dateNaissance = LocalDate.of(1980, 1, 2), sexe = Sexe.FEMME, typeDiabete = TypeDiabete.TYPE_2))
            dao.insertPatient(PatientEntity(nom = "Sarr", prenom = "Ali", dateNaissance = LocalDate.of(1975, 3, 4), sexe = Sexe.HOMME, typeDiabete = TypeDiabete.TYPE_1))
        }
        val viewModel = viewModels(16) as PatientViewModel
        val everyone: (List<String>) -> Boolean = { it.containsAll(listOf("Ndoye", "Sarr")) }
        assertTrue(everyone(names(viewModel, everyone)))
        // The lowercase "ndo" must still match "Ndoye", and the wait ends only once Sarr has left
        // the list.
        viewModel.query.value = "ndo"
        assertEquals(listOf("Ndoye"), names(viewModel) { it == listOf("Ndoye") })
        // Whitespace counts as blank: everyone again.
        viewModel.query.value = "  "
        assertTrue(everyone(names(viewModel, everyone)))
    }
}
