/*
 * Loads one patient and that patient's medicaments from the local DAOs into the UI state, showing
 * loading first and recording a failure's message.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

/**
 * Charge le patient et ses médicaments.
 */
suspend fun MedicamentViewModel.loadPatient() {
    // Clears any earlier error so it is not shown during the new load.
    mutableUiState.update { it.copy(isLoading = true, error = null) }
    try {
        val patient = patientSync.patientDao.getPatientById(patientId)
        val medicaments = medicamentBackup.medicamentDao.getMedicamentsByPatientList(patientId)
        mutableUiState.update {
            it.copy(
                patient = patient,
                medicaments = medicaments,
                isLoading = false
            )
        }
    } catch (e: Exception) {
        // Ends loading on failure; the earlier patient and medicaments stay unchanged.
        mutableUiState.update { it.copy(isLoading = false, error = e.message) }
    }
}
