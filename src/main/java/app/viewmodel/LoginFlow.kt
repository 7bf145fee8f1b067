/*
 * Logs in with a code for a ProfileRepository and drives its shared _uiState: loading is set
 * first, then success stores the current user and profile and resets the code fields, while
 * failure stores an error.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun ProfileRepository.loginFlow(codeValue: String) {
    _uiState.update { it.copy(isLoading = true, error = null) }
    // uploadCachedData runs only after login succeeds and before isLoggedIn is set; a failure with
    // a null message falls back to "Code invalide".
    authRepository.login(codeValue).fold(
        onSuccess = {
            val medecin = authRepository.currentMedecin
            val profile = authRepository.currentProfile()
            uploadCachedData()
            // Connexion réussie : on réinitialise aussi les champs de saisie
            _uiState.update {
                it.copy(
                    isLoading = false,
                    isLoggedIn = true,
                    currentUser = medecin,
                    userProfile = profile,
                    showCodeField = false,
                    codeInput = "",
                    confirmCodeInput = "",
                    codeError = null
                )
            }
        },
        onFailure = { e ->
            _uiState.update { it.copy(isLoading = false, error = e.message ?: "Code invalide") }
        }
    )
}
