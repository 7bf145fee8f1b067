/*
 * Sends an access request carrying the given message and writes a success or error message into
 * the sharing UI state.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

class RequestAccessJob(
    private val viewModel: SharingViewModel,
    private val message: String,
) {
    suspend fun run() {
        val result = viewModel.dataSharingRepository.requestAccess(message)
        val error = result.exceptionOrNull()
        if (error == null) {
            viewModel._uiState.update { 
                it.copy(message = "Acces accorde au medecin") 
            }
            // The patient list is reloaded only after a successful request.
            viewModel.loadPatients()
        } else {
            viewModel._uiState.update { 
                it.copy(message = "Erreur: ${error.message}") 
            }
        }
    }
}
