package app.viewmodel

import kotlinx.coroutines.flow.update

suspend fun updateSettingJob(viewModel: ValidationViewModel, key: String, value: Boolean, settingType: String) {
    try {
        // Only a failure touches UI state here; success leaves it unchanged.
        viewModel.validationRepository.updateSetting(key, value, settingType)
    } catch (e: Exception) {
        viewModel.mutableUiState.update { it.copy(error = e.message) }
    }
}
