/*
 * Validates the patient form held in the UI state, builds a patient entity from it, and inserts or
 * updates it depending on whether an id is set. The class wraps the same work as a suspend lambda
 * taking a scope. Loading is raised with the previous error cleared, and every exit lowers it
 * again.
 */
package app.viewmodel

import com.branerex.data.entity.PatientEntity
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun savePatientJob(viewModel: ContactRepository) {
    viewModel.mutableUiState.update { it.copy(isLoading = true, error = null) }
    
    try {
        val currentState = viewModel.mutableUiState.value
        
        // Only the two name fields are required, and whitespace-only input counts as blank.
        if (currentState.nom.isBlank() || currentState.prenom.isBlank()) {
            viewModel.mutableUiState.update { it.copy(isLoading = false, error = "Nom et prénom sont obligatoires") }
            return
        }
        
            // Text is trimmed and measurements are parsed leniently. "72,5" or "" yields null
            // instead of an error, so an unparseable value is stored as absent.
            val patient = PatientEntity(
            id = viewModel.patientId ?: 0L,
            nom = currentState.nom.trim(),
            prenom = currentState.prenom.trim(),
            dateNaissance = currentState.birthDate,
            sexe = currentState.sexe,
            telephone = currentState.telephone.trim(),
            email = currentState.email.trim(),
            adresse = currentState.adresse.trim(),
            typeDiabete = currentState.typeDiabete,
            dateDiagnostic = currentState.diagnosisDate,
            notes = currentState.notes.trim(),
            poids = currentState.poids.toDoubleOrNull(),
            taille = currentState.taille.toDoubleOrNull(),
            tourDeTaille = currentState.tourDeTaille.toDoubleOrNull(),
            masseGrasse = currentState.masseGrasse.toDoubleOrNull()
        )
        
        // A null id means a new patient, built above with id 0. Otherwise the existing row is
        // updated.
        if (viewModel.patientId == null) {
            viewModel.patientSync.patientDao.insertPatient(patient)
        } else {
            viewModel.patientSync.patientDao.updatePatient(patient)
        }
        
        viewModel.mutableUiState.update { it.copy(isLoading = false, saveSuccess = true) }
    } catch (e: Exception) {
        viewModel.mutableUiState.update { it.copy(isLoading = false, error = e.message) }
    }
}

/** The diagnosis-date form action launches this; the continuation argument (null) is not used. */
class SavePatientJob(private val viewModel: ContactRepository, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = savePatientJob(viewModel)
}
