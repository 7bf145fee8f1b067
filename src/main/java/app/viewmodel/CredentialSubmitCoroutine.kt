/*
 * Logs in with email and password; any thrown exception's message becomes the UI state's error.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun ProfileRepository.credentialSubmitCoroutine(email: String, password: String) {
    try {
        conversationFlows.login(email, password)
    } catch (e: Exception) {
        mutableUiState.update { it.copy(error = e.message) }
    }
}
