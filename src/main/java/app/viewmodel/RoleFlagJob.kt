/*
 * Sets isMedecin from the current profile's role, and a null profile gives false.
 */
package app.viewmodel

import app.model.UserRole
import kotlinx.coroutines.flow.update

internal suspend fun roleFlagJob(viewModel: MainViewModel) {
    val currentProfile = viewModel.authRepository.getCurrentProfile()
    viewModel.uiState.update { it.copy(isMedecin = currentProfile?.role == UserRole.MEDECIN) }
}
