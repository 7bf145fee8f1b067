/*
 * Asks the repository to link with the given code. On success it posts a confirmation message and
 * reloads the patients; on failure it posts the error message.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

suspend fun linkRequest(viewModel: DoctorViewModel, code: String) {
    viewModel.dataSharingRepository.link(code).fold({
        viewModel.mutableUiState.update { state ->
            state.copy(
                message = "Lien reactive"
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
