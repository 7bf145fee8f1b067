/*
 * Accepts the held code's invitation through the family repository and reports the outcome in the
 * UI state.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

/** Accepte l'invitation correspondant au code donné. */
class AcceptInvitation(
    private val viewModel: FamilyViewModel,
    private val code: String) {
    suspend operator fun invoke() {
        // Each branch sets only its own field, leaving the other field as it was.
        viewModel.familyRepository.acceptInvitation(code)
            .onSuccess { viewModel._uiState.update { s -> s.copy(message = "Invitation acceptee") } }
            .onFailure { e ->
                viewModel._uiState.update { s -> s.copy(error = "Erreur : ${e.message}") }
            }
    }
}
