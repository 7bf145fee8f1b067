package app.viewmodel

import app.sync.Authenticated
import app.sync.CodeSent
import kotlinx.coroutines.flow.update

/**
 * Registers a new account from the form state and publishes the outcome to the UI state.
 *
 * @receiver ProfileRepository auth session orchestrator.
 * @param state Current UI state snapshot.
 */
internal suspend fun ProfileRepository.registerFlow(state: AuthUiState) {
    // Loading is set and the previous error cleared before the call, so an old error never stays
    // visible during a new attempt.
    mutableUiState.update { it.copy(isLoading = true, error = null) }

    val outcome = authRepository.register(
        state.email.trim(),
        state.password,
        state.nom.trim(),
        state.prenom.trim(),
        state.role,
    ).getOrElse { failure ->
        mutableUiState.update { it.copy(isLoading = false, error = authErrorMessage(failure.message)) }
        // On failure the function ends here, so the branches below only ever see a successful
        // outcome.
        return
    }

    when (outcome) {
        // A verification code was sent: clear the password and show the code entry
        is CodeSent -> mutableUiState.update {
            it.copy(
                isLoading = false,
                password = "",
                needsEmailOtp = true,
                pendingOtpEmail = outcome.email,
                emailOtpCode = "",
                otpInfoMessage = "Compte cree. Un code a 6 chiffres vient d'etre envoye a ${outcome.email}.",
            )
        }
        is Authenticated -> {
            val profile = authRepository.getCurrentProfile()
            // onAuthenticated and the profile fetch both finish before isAuthenticated becomes
            // true, so the UI never sees an authenticated state without the profile.
            onAuthenticated()
            mutableUiState.update {
                it.copy(isLoading = false, isLoggedIn = true, currentUser = authRepository.currentMedecin, userProfile = profile)
            }
        }
    }
}
