/*
 * Deletes a family link through the repository and records the outcome in the FamilyViewModel's UI
 * state. A callable class wraps that call so it can run as a coroutine body that receives a scope.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

suspend fun FamilyViewModel.deleteLink(linkId: String) {
        // Success sets message and failure sets error from the exception's text; neither branch
        // clears the other field.
        familyRepository.deleteLink(linkId)
            .onSuccess {
                _uiState.update { it.copy(message = "Lien supprime") }
            }
            .onFailure { e ->
                _uiState.update { it.copy(error = "Erreur : ${e.message}") }
            }
    }

/** Le corps que l'écran lance dans le viewModelScope : supprime le lien [linkId]. */
class DeleteLinkContinuation(
    private val viewModel: FamilyViewModel,
    private val linkId: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.deleteLink(linkId)
}
