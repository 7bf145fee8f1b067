/*
 * Asks the family repository to activate a link, then writes a confirmation into message on
 * success or the exception text into error on failure.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun FamilyViewModel.activateLinkContinuation(linkId: String) {
        familyRepository.activateLink(linkId).fold(
            onSuccess = { _uiState.update { s -> s.copy(message = "Lien reactive") } },
            onFailure = { ex -> _uiState.update { s -> s.copy(error = "Erreur : ${ex.message}") } }
        )
    }
