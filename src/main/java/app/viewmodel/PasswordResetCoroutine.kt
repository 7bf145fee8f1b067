package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.Continuation

/**
 * Envoie le mail de réinitialisation du mot de passe à [email] (ActionReference kind 27) ;
 * resetEmailSent fait afficher la confirmation, un échec passe dans error.
 */
class PasswordResetCoroutine(
    private val viewModel: ProfileRepository,
    private val email: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { it.copy(isLoading = true, error = null) }
        runCatching { viewModel.session.auth.sendPasswordResetEmail(email.trim()).await() }
            .onSuccess { viewModel.uiState.update { it.copy(isLoading = false, resetEmailSent = true) } }
            .onFailure { e -> viewModel.uiState.update { it.copy(isLoading = false, error = ProfileRepository.toErrorMessage(e.message)) } }
    }
}
