/*
 * Removes one patient from the current user's sharing list and reports the result as a message in
 * the patient list state.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class RemovePatientCoroutine(
    private val viewModel: PatientListViewModel,
    private val patientId: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /** Launched by the patient list; the continuation argument (null) is not used. */
    override suspend fun invoke(scope: CoroutineScope) = remove()

    suspend fun remove() {
        // On success the list reloads so the removed patient disappears. On failure the list stays
        // as it is and the error text is shown.
        viewModel.dataSharingRepository.removePatient(patientId).onSuccess {
            viewModel.mutableUiState.update { it.copy(message = "Patient retire de votre liste") }
            viewModel.loadPatients()
        }.onFailure { e ->
            viewModel.mutableUiState.update { it.copy(message = "Erreur: ${e.message}") }
        }
    }
}
