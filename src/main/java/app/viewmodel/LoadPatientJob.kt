/*
 * Loads one patient by id into the shared UI state. The loading flag goes on first and off again
 * on every path: filled form fields when the patient is found, and an error message when it is
 * missing or the lookup throws.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

suspend fun loadPatientJob(viewModel: ContactRepository, patientId: Long) {
    viewModel.mutableUiState.update { it.copy(isLoading = true) }
    
    try {
        val patient = viewModel.patientSync.patientDao.getPatientById(patientId)
        
        if (patient != null) {
            // Measurements become strings for the text fields, and a null becomes an empty string:
            // poids 72.5 shows as "72.5", and a missing taille shows as "".
            viewModel.mutableUiState.update { currentState ->
                currentState.copy(
                    prenom = patient.prenom,
                    nom = patient.nom,
                    dateNaissance = patient.dateNaissance,
                    sexe = patient.sexe,
                    telephone = patient.telephone,
                    email = patient.email,
                    adresse = patient.adresse,
                    typeDiabete = patient.typeDiabete,
                    dateDiagnostic = patient.dateDiagnostic,
                    notes = patient.notes,
                    poids = patient.poids?.toString() ?: "",
                    taille = patient.taille?.toString() ?: "",
                    tourDeTaille = patient.tourDeTaille?.toString() ?: "",
                    masseGrasse = patient.masseGrasse?.toString() ?: "",
                    isLoading = false
                )
            }
        } else {
            viewModel.mutableUiState.update { it.copy(isLoading = false, error = "Patient non trouvé") }
        }
    } catch (e: Exception) {
        // The exception's message, which may be null, replaces the error field.
        viewModel.mutableUiState.update { it.copy(isLoading = false, error = e.message) }
    }
}
