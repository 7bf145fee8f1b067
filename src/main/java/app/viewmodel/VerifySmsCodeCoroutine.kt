package app.viewmodel

import com.google.firebase.auth.PhoneAuthProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Vérifie le code SMS saisi, lancée par l'écran de connexion (ViewActionTask 6) une fois le code
 * envoyé à [verificationId] : la session ouverte, le compte est chargé (onAuthenticated).
 */
class VerifySmsCodeCoroutine(
    private val viewModel: ProfileRepository,
    private val verificationId: String,
    private val state: AuthUiState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { it.copy(isLoading = true, error = null) }
        viewModel.authRepository.verifyRecaptcha(PhoneAuthProvider.getCredential(verificationId, state.smsCode.trim()))
            .onSuccess { viewModel.onAuthenticated() }
            .onFailure { e -> viewModel.uiState.update { it.copy(isLoading = false, error = "Erreur : ${e.message}") } }
    }
}
