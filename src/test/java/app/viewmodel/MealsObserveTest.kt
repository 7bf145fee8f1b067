/*
 * Writes two meals straight into Firestore under the signed-in account and checks that the meals
 * view model's state follows them, then deletes one through the view model. Running the main
 * looper's queued work between steps lets the snapshot callbacks reach the state before each
 * assertion.
 */
package app.viewmodel

import android.os.Looper
import app.testing.screenViewModels
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The meals view model follows the signed-in account's saved meals (ObserveRepositoryCoroutine). */
@RunWith(RobolectricTestRunner::class)
class MealsObserveTest {
    @Test
    fun savedMealsReachTheState() {
        val viewModels = screenViewModels()
        // Index 22 of the built set is cast to AnalysisViewModel.
        val viewModel = viewModels(22) as AnalysisViewModel
        // users/{uid}/repas of the current account; the !! fails the test if no one is signed in.
        val meals = FirebaseFirestore.getInstance().collection("users")
            .document(viewModel.authRepository.currentUserId()!!).collection("repas")
        runBlocking {
            // Timestamps 1 and 2 fix the order: Salade is newer, so it comes first.
            meals.document("riz").set(mapOf("id" to "riz", "nomRepas" to "Riz au poisson", "carbGrams" to 80.0, "timestamp" to 1L)).await()
            meals.document("salade").set(mapOf("id" to "salade", "nomRepas" to "Salade", "carbGrams" to 12.0, "timestamp" to 2L)).await()
        }
        // Runs the main looper's queued tasks, delivering the snapshot updates to the state.
        shadowOf(Looper.getMainLooper()).idle()
        // Newest first, and loading is over once the first list arrives.
        assertEquals(listOf("Salade", "Riz au poisson"), viewModel.uiState.value.analyses.map { it.analysis.nomRepas })
        assertFalse(viewModel.uiState.value.isLoading)

        // Deletes the first, newest entry, i.e. Salade.
        viewModel.supprimerRepas(viewModel.uiState.value.analyses.first().id)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Riz au poisson"), viewModel.uiState.value.analyses.map { it.analysis.nomRepas })
    }
}
