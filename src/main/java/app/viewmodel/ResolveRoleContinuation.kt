/*
 * Sets loading, reads the current user, stores whether the role is MEDECIN, then refreshes
 * connections or loads patients.
 */
package app.viewmodel

import app.model.UserRole
import kotlinx.coroutines.flow.update

private suspend fun SharingViewModel.resolveRoleContinuation() {
        _uiState.update { it.copy(isLoading = true) }
        val user = authRepository.getCurrentUser()
        // A null user counts as not MEDECIN, so it takes the loadPatients branch.
        val isMed = user?.role == UserRole.MEDECIN
        _uiState.update { it.copy(isMedecin = isMed) }
        if (isMed) refreshConnections() else loadPatients()
    }
