package app.viewmodel

import app.sync.UserRole
import kotlinx.coroutines.flow.update

private suspend fun UserRoleLoadCoroutine(viewModel: SettingsViewModel) {
        val user = viewModel.authRepository.getCurrentUser()
        // With no current user, isDoctor is false.
        val isDoctor = user?.role == UserRole.MEDECIN
        viewModel._uiState.update { it.copy(isDoctor = isDoctor) }
    }
