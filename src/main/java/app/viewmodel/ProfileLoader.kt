/*
 * Loads the current profile's role and the consents that match it into a PatientListViewModel's
 * _uiState, and sets a loading flag while the load runs.
 */
package app.viewmodel

import app.model.UserRole
import kotlinx.coroutines.flow.update

internal suspend fun PatientListViewModel.profileLoader() {
    _uiState.update { it.copy(isLoading = true) }
    try {
        val profile = authRepository.currentProfile()
        // A null profile or any role other than MEDECIN counts as a patient, so a missing profile
        // loads patient consents.
        val isPatient = profile?.role != UserRole.MEDECIN
        
        // Charger directement les consentements
        val consents = if (isPatient) {
            dataSharingRepository.getPatientConsents()
        } else {
            dataSharingRepository.getDoctorConsents()
        }
        
        _uiState.update { it.copy(
            isPatient = isPatient,
            consents = consents,
            isLoading = false
        ) }
    } catch (e: Exception) {
        _uiState.update { it.copy(isLoading = false, message = "Erreur: ${e.message}") }
    }
}
