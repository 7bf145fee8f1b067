/*
 * Verifies reCAPTCHA through the auth repository and shows loading while it runs. On success it
 * fetches the profile and marks the user logged in; on failure it stores the error message
 * prefixed with "Erreur : ".
 */
package app.viewmodel

import M4.s_2
import kotlinx.coroutines.flow.update

internal suspend fun ProfileRepository.reCaptchaVerifyCoroutine(repo: s_2) {
    val r = authRepository
    _uiState.update { it.copy(isLoading = true, error = null) }
    r.verifyRecaptcha(repo)
        .onSuccess {
            val profile = r.getUserProfile()
            reloadProfile()
            _uiState.update { state ->
                state.copy(isLoading = false, isLoggedIn = true, currentUser = it, userProfile = profile)
            }
        }
        .onFailure { error -> _uiState.update { it.copy(isLoading = false, error = "Erreur : ${error.message}") } }
}
