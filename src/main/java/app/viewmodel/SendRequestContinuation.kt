/*
 * Sends a sharing request for a patient and keeps its id in selectedPatientId only while the call
 * runs; both outcomes clear it and set message.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

suspend fun SharingViewModel.sendRequest(patientId: String) {
        _uiState.update { it.copy(selectedPatientId = patientId) }

        dataSharingRepository.sendRequest(patientId)
            .onSuccess {
                _uiState.update { it.copy(selectedPatientId = null,
                    message = "Demande envoyee au patient") }
                // This reload makes the new request appear among the connections and
                // confirmations.
                refreshConnections()
            }
            .onFailure { e ->
                _uiState.update { it.copy(selectedPatientId = null, message = "Erreur: ${e.message}") }
            }
    }
