/*
 * Deletes an appointment locally, then removes the matching remote document if its patient has a
 * known uid, and refreshes the view model; RendezVousDeleter wraps this as a coroutine body.
 */
package app.viewmodel

import android.util.Log
import com.branerex.data.entity.RendezVousEntity
import kotlinx.coroutines.flow.update

suspend fun deleteRendezVousWithSync(viewModel: AppointmentState, rendezVous: RendezVousEntity) {
    try {
        // The local delete runs first; if it throws, the remote delete and refresh are skipped and
        // the message goes to the error state.
        viewModel.rendezVousSync.rendezVousDao.deleteRendezVous(rendezVous)
        val patientUid =
            viewModel.mutableUiState.value.patientOptions.find { it.patientId == rendezVous.patientId }?.uid
        if (!patientUid.isNullOrBlank()) {
            // The remote document id is the appointment id as a string, under the patient's uid.
            val deleteResult = viewModel.firestoreSource.deleteDocument(patientUid, rendezVous.id.toString())
            // A remote failure is only logged: it sets no error, and refresh still runs.
            deleteResult.onFailure { Log.e("RendezVousVM", "Failed to delete RDV from Firestore", it) }
        }
        viewModel.refresh()
    } catch (e: Exception) {
        viewModel.mutableUiState.update { it.copy(error = e.message) }
    }
}

/** Le corps que l'écran lance dans le viewModelScope : supprime [rendezVous]. */
class RendezVousDeleter(
    completion: kotlin.coroutines.Continuation<*>?,
    private val rendezVous: RendezVousEntity,
    private val viewModel: AppointmentState,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = deleteRendezVousWithSync(viewModel, rendezVous)
}
