/*
 * Revokes a helper's access through the family repository and wraps that call in a class that can
 * be invoked as a suspend function taking a CoroutineScope.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

private suspend fun FamilyViewModel.revokeHelperContinuation(invitationId: String) {
        // Success writes only message and failure writes only error, so neither outcome clears the
        // other field.
        familyRepository.revokeHelper(invitationId).fold(
            onSuccess = { _uiState.update { s -> s.copy(message = "Acces aidant revoque") } },
            onFailure = { ex -> _uiState.update { s -> s.copy(error = "Erreur : ${ex.message}") } }
        )
    }

/** Le corps que l'écran lance dans le viewModelScope : retire l'accès de l'aidant [invitationId]. */
class RevokeHelperContinuation(
    private val viewModel: FamilyViewModel,
    private val invitationId: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Calls the private extension above, which is reachable because it sits in the same file.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.revokeHelperContinuation(invitationId)
}
