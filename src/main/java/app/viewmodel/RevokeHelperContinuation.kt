package app.viewmodel

import kotlinx.coroutines.flow.update

private suspend fun FamilyViewModel.revokeHelperContinuation(invitationId: String) {
        // Success sets only message; failure puts the exception message in error.
        familyRepository.revokeHelper(invitationId).fold(
            onSuccess = { _uiState.update { s -> s.copy(message = "Acces aidant revoque") } },
            onFailure = { ex -> _uiState.update { s -> s.copy(error = "Erreur : ${ex.message}") } }
        )
    }
