package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Le patient accepte la demande [requestId] d'un médecin (bouton « Accepter » du partage). */
fun PatientListViewModel.acceptRequest(requestId: String) {
    viewModelScope.launch { submitRequest(requestId) }
}

/**
 * Accepts the given request and reloads the data on success.
 *
 * @receiver Shows the request outcome as a UI message.
 * @param requestId Identifier of the request to accept.
 */
private suspend fun PatientListViewModel.submitRequest(requestId: String) {
    dataSharingRepository.acceptRequest(requestId)
        .onSuccess {
            mutableUiState.update { it.copy(message = "Demande acceptee") }
            // The reload runs only after a successful accept; on failure the data is left as is
            // and the error text is shown.
            loadPatients()
        }
        .onFailure { error ->
            mutableUiState.update { it.copy(message = "Erreur: ${error.message}") }
        }
}
