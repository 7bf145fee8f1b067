package app.viewmodel

import kotlinx.coroutines.flow.update

/**
 * Charge la liste des médecins.
 */
suspend fun AppointmentState.loadList() {
    // Load failures propagate to the caller, and availableMedecins stays unchanged.
    val medecins = firestoreSource.load()
    mutableUiState.update { it.copy(availableMedecins = medecins) }
}
