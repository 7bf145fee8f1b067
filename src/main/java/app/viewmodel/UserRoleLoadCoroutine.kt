/*
 * Sets isMedecin in the UI state from the current user's role; a null user yields false.
 */
package app.viewmodel

import app.model.UserRole
import kotlinx.coroutines.flow.update

internal suspend fun UserRoleLoadCoroutine(viewModel: ValidationViewModel) {
        val user = viewModel.authRepository.getCurrentUser()
        val isDoctor = user?.role == UserRole.MEDECIN
        viewModel.mutableUiState.update { it.copy(isMedecin = isDoctor) }
    }
