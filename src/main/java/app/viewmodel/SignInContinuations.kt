package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/** La connexion avec le compte Google de jeton [idToken] (SignInCallback, réponse de Google). */
class GoogleSignInContinuation(
    private val viewModel: ProfileRepository,
    private val idToken: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { it.copy(isLoading = true, error = null) }
        viewModel.authRepository.signInWithGoogle(idToken)
            .onSuccess { viewModel.onAuthenticated() }
            .onFailure { e -> viewModel.uiState.update { it.copy(isLoading = false, error = ProfileRepository.toErrorMessage(e.message)) } }
    }
}

/** La connexion par le code SMS vérifié [credential] (SignInCallback, vérification du téléphone). */
class PhoneCredentialSignInContinuation(
    private val viewModel: ProfileRepository,
    private val credential: M4.s_2,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reCaptchaVerifyCoroutine(credential)
        if (viewModel.authRepository.isLoggedIn()) viewModel.uploadCachedData()
    }
}
