/*
 * Loads the patient's journal entries from the remote source into the state's messages, raising
 * isLoading around the call and keeping the exception message on failure.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun entriesLoadJob(viewModel: JournalViewModel) {
    viewModel.uiState.update { it.copy(isLoading = true) }
    try {
        val entries = viewModel.journalRepository.remote.getEntriesByPatientList(viewModel.patientId)
        viewModel.uiState.update { it.copy(messages = entries, isLoading = false) }
    } catch (e: Exception) {
        viewModel.uiState.update { it.copy(isLoading = false, error = e.message) }
    }
}
