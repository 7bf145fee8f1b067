package app.viewmodel

import androidx.lifecycle.viewModelScope
import com.branerex.data.entity.PatientEntity
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun savePatientJob(viewModel: PatientViewModel) {
    viewModel.mutableUiState.update { it.copy(isLoading = true, error = null) }
    
    try {
        val currentState = viewModel.mutableUiState.value
        
        // Only the names are required; this early return still clears isLoading.
        if (currentState.lastName.isBlank() || currentState.firstName.isBlank()) {
            viewModel.mutableUiState.update { it.copy(isLoading = false, error = "Nom et prénom sont obligatoires") }
            return
        }
        
            // New patients get id 0. Text fields are trimmed, and numbers that fail to parse, such
            // as "72,5", are stored as null.
            val patient = PatientEntity(
            id = viewModel.patientId ?: 0L,
            nom = currentState.lastName.trim(),
            prenom = currentState.firstName.trim(),
            dateNaissance = currentState.birthDate,
            sexe = currentState.sex,
            telephone = currentState.phone.trim(),
            email = currentState.email.trim(),
            adresse = currentState.address.trim(),
            typeDiabete = currentState.diabetesType,
            dateDiagnostic = currentState.diagnosisDate,
            notes = currentState.notes.trim(),
            poids = currentState.weight.toDoubleOrNull(),
            taille = currentState.height.toDoubleOrNull(),
            tourDeTaille = currentState.waistSize.toDoubleOrNull(),
            masseGrasse = currentState.fatMass.toDoubleOrNull()
        )
        
        // A null patientId means insert; otherwise the existing row is updated.
        if (viewModel.patientId == null) {
            viewModel.patientSync.patientDao.insertPatient(patient)
        } else {
            viewModel.patientSync.patientDao.updatePatient(patient)
        }
        
        // Notification runs in its own coroutine, so isSaved is set without waiting for it.
        viewModel.viewModelScope.launch { notifyPatientSavedJob(patient, viewModel) }
        viewModel.mutableUiState.update { it.copy(isLoading = false, isSaved = true) }
    } catch (e: Exception) {
        viewModel.mutableUiState.update { it.copy(isLoading = false, error = e.message) }
    }
}
