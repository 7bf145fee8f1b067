/*
 * Revokes a shared-access token and posts the outcome as a message. The patient list is reloaded
 * only after a successful revoke.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

suspend fun revokeAccessJob(viewModel: DoctorViewModel, token: String) {
    viewModel.dataSharingRepository.revokeAccess(token).fold(
        onSuccess = {
            viewModel.mutableUiState.update { it.copy(message = "Accès révoqué") }
            viewModel.loadPatients()
        },
        onFailure = { e ->
            viewModel.mutableUiState.update { it.copy(message = "Erreur: ${e.message}") }
        }
    )
}
