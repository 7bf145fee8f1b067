package app.viewmodel

import kotlinx.coroutines.flow.update

suspend fun sendRequest(viewModel: DoctorViewModel, url: String) {
    viewModel.dataSharingRepository.send(url).fold({
        viewModel.mutableUiState.update { state ->
            state.copy(
                message = "Demande refusee"
            )
        }
        // The reload runs only on success, after the message is set; a failure leaves the patient
        // list untouched.
        viewModel.loadPatients()
    }, { error ->
        viewModel.mutableUiState.update { state ->
            state.copy(
                message = "Erreur: ${error.message}"
            )
        }
    })
}
