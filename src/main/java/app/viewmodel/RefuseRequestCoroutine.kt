/*
 * Asks the repository to refuse the request with the given id. On success it posts a refusal
 * notice and reloads the patients; otherwise it posts the error message.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

suspend fun refuseRequest(viewModel: DoctorViewModel, requestId: String) {
    viewModel.dataSharingRepository.refuseRequest(requestId).fold({
        viewModel.mutableUiState.update { state ->
            state.copy(
                message = "Demande refusee"
            )
        }
        viewModel.loadPatients()
    }, { error ->
        viewModel.mutableUiState.update { state ->
            state.copy(
                message = "Erreur: ${error.message}"
            )
        }
    })
}
