/*
 * Mirrors each settings emission into the UI state as summaries and clears loading, suspending for
 * as long as the flow emits.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

suspend fun observePatientsJob(viewModel: ValidationViewModel) {
    viewModel.validationRepository.observeSettings()
        .collect { settings ->
            viewModel.mutableUiState.update { it.copy(validations = settings.map(viewModel::toSummary), isLoading = false) }
        }
}
