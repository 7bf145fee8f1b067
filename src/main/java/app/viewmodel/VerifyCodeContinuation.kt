package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Connexion par e-mail et mot de passe, lancée par l'écran de connexion (ViewActionTask 6) une fois
 * les deux champs remplis : credentialSubmitCoroutine ouvre la session (ou note son erreur), puis le
 * compte est chargé (onAuthenticated).
 */
class VerifyCodeContinuation(
    private val viewModel: ProfileRepository,
    private val state: AuthUiState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { it.copy(isLoading = true, error = null) }
        viewModel.credentialSubmitCoroutine(state.email.trim(), state.password)
        if (viewModel.authRepository.isLoggedIn()) viewModel.onAuthenticated()
        else viewModel.uiState.update { it.copy(isLoading = false, error = it.error?.let(viewModel::authErrorMessage)) }
    }
}
