package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await

/**
 * Connexion par e-mail et mot de passe, lancée par l'écran de connexion (ViewActionTask 6) une fois
 * les deux champs remplis : la session ouverte, le compte est chargé (onAuthenticated).
 */
class VerifyCodeContinuation(
    private val viewModel: ProfileRepository,
    private val state: AuthUiState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { it.copy(isLoading = true, error = null) }
        try {
            viewModel.authRepository.auth.signInWithEmailAndPassword(state.email.trim(), state.password).await()
            viewModel.onAuthenticated()
        } catch (e: Exception) {
            viewModel.uiState.update { it.copy(isLoading = false, error = viewModel.authErrorMessage(e.message)) }
        }
    }
}
