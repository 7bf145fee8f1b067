package app.viewmodel

import app.model.UserRole
import kotlinx.coroutines.flow.update

internal suspend fun roleFlagJob(viewModel: ChatViewModel2) {
    val currentProfile = viewModel.authRepository.getCurrentProfile()
    // A null profile or any other role leaves isDoctor false.
    viewModel.uiState.update { it.copy(isDoctor = currentProfile?.role == UserRole.MEDECIN) }
}
