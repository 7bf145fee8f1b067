package app.viewmodel

import kotlinx.coroutines.flow.update

suspend fun loadPatientJob(viewModel: PatientViewModel, patientId: Long) {
    // Every exit path below clears isLoading: found, not found, or thrown.
    viewModel.mutableUiState.update { it.copy(isLoading = true) }
    
    try {
        val patient = viewModel.patientSync.patientDao.getPatientById(patientId)
        
        if (patient != null) {
            // Nullable numbers become form text, with null shown as an empty string; for example,
            // poids 72.5 becomes "72.5".
            viewModel.mutableUiState.update { currentState ->
                currentState.copy(
                    firstName = patient.prenom,
                    lastName = patient.nom,
                    birthDate = patient.dateNaissance,
                    sex = patient.sexe,
                    phone = patient.telephone,
                    email = patient.email,
                    address = patient.adresse,
                    diabetesType = patient.typeDiabete,
                    diagnosisDate = patient.dateDiagnostic,
                    notes = patient.notes,
                    weight = patient.poids?.toString() ?: "",
                    height = patient.taille?.toString() ?: "",
                    waistSize = patient.tourDeTaille?.toString() ?: "",
                    fatMass = patient.masseGrasse?.toString() ?: "",
                    isLoading = false
                )
            }
        } else {
            viewModel.mutableUiState.update { it.copy(isLoading = false, error = "Patient non trouvé") }
        }
    } catch (e: Exception) {
        // The exception message may be null, in which case error stays null.
        viewModel.mutableUiState.update { it.copy(isLoading = false, error = e.message) }
    }
}
