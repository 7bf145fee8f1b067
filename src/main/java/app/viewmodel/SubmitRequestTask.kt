/*
 * Sends a profile request through the messagerie repository. On success it invokes the callback;
 * on failure it records the exception message as the ui error.
 */
package app.viewmodel

import app.concurrent.SuccessCallback
import app.model.UserProfile
import kotlinx.coroutines.flow.update

internal suspend fun MessagerieViewModel.submitRequest(request: UserProfile, onSuccess: SuccessCallback) {
    val result = messagerieRepository.sendRequest(request)
    result.fold(
        onSuccess = onSuccess,
        onFailure = { e -> uiState.update { it.copy(error = e.message) } }
    )
}
