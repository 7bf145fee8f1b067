package app.viewmodel

import kotlinx.coroutines.flow.update

suspend fun observePatientsJob(viewModel: SettingsViewModel) {
    // Suspends until the flow completes; each emission replaces the stored settings.
    viewModel.validationRepository.observeSettings()
        .collect { settings ->
            viewModel.mutableUiState.update { it.copy(settings = settings) }
        }
}
