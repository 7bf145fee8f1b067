/*
 * Coroutine body that sends the six-digit code again. On success it sets otpInfoMessage and leaves
 * any earlier error in place. On failure it writes the text from authErrorMessage into error.
 */
package app.viewmodel

import app.sync.sendEmailOtp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Renvoie le code à 6 chiffres par e-mail (ActionReference 25, « Renvoyer le code »). */
class ResendCodeCoroutine(
    private val viewModel: ProfileRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // isLoading is not changed here, unlike in PasswordResetCoroutine.
        viewModel.authRepository.sendEmailOtp()
            .onSuccess { viewModel.uiState.update { it.copy(otpInfoMessage = "Un nouveau code a ete envoye.") } }
            .onFailure { e -> viewModel.uiState.update { it.copy(error = viewModel.authErrorMessage(e.message)) } }
    }
}
