package app.ui.screens

import kotlinx.coroutines.flow.update

/**
 * Chargement de SharedPatientViewModel : le profil que le patient partage avec le médecin
 * connecté, ses lectures de glycémie et ses repas. Sans lien actif, DataSharingRepository ne rend
 * rien et l'écran montre l'erreur.
 */
internal suspend fun SharedPatientViewModelInit(viewModel: SharedPatientViewModel) {
    viewModel._uiState.update { it.copy(isLoading = true, error = null) }
    try {
        val profile = viewModel.dataSharingRepository.fetchSharedData(viewModel.patientUid)
        if (profile == null) {
            viewModel._uiState.update { it.copy(isLoading = false, error = "Partage inactif ou patient introuvable") }
            return
        }
        val (readings, meals) = viewModel.dataSharingRepository.fetchSharedRecords(viewModel.patientUid)
        viewModel._uiState.update { it.copy(isLoading = false, patientProfile = profile, glucoseData = readings, repasData = meals) }
    } catch (e: Exception) {
        viewModel._uiState.update { it.copy(isLoading = false, error = e.message ?: "Erreur de chargement") }
    }
}
