/*
 * Refuses an invitation through the family repository, then records either a confirmation message
 * or an error built from the exception message.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun FamilyViewModel.refuseInvitationContinuation(linkId: String) {
        familyRepository.refuseInvitation(linkId).fold(
            onSuccess = { _uiState.update { s -> s.copy(message = "Invitation refusee") } },
            onFailure = { ex -> _uiState.update { s -> s.copy(error = "Erreur : ${ex.message}") } }
        )
    }
