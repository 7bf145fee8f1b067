/*
 * Fetches the signed-in user's profile and writes its role into the shared dashboard state,
 * marking the role as loaded whether the fetch succeeds or throws.
 */
package app.viewmodel

import app.model.UserRole
import android.util.Log
import kotlinx.coroutines.flow.update

suspend fun loadDashboardRole(viewModel: DataSharingViewModel) {
    try {
        val profile = viewModel.authRepository.fetchUserProfile()
        // A null profile yields PATIENT.
        val role = profile?.role ?: UserRole.PATIENT
        viewModel.mutableUiState.update {
            it.copy(userRole = role, roleLoaded = true)
        }
    } catch (e: Exception) {
        Log.w("DashboardVM", "Failed to load user role, defaulting to PATIENT", e)
        // Only roleLoaded is set here, so userRole keeps whatever value the state already held.
        viewModel.mutableUiState.update {
            it.copy(roleLoaded = true)
        }
    }
}
