/*
 * Refuses a data sharing request and reports the outcome through message, on failure as well as on
 * success.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun SharingViewModel.refuseRequestContinuation(requestKey: String) {
        dataSharingRepository.refuseRequest(requestKey).onSuccess {
            _uiState.update { s -> s.copy(message = "Demande refusee") }
            // Patients are reloaded only after a successful refusal; on failure the list is left
            // as it was.
            loadPatients()
        }.onFailure { ex ->
            _uiState.update { s -> s.copy(message = "Erreur: ${ex.message}") }
        }
    }
