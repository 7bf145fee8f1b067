package app.viewmodel

import com.google.firebase.auth.PhoneAuthProvider
import kotlinx.coroutines.CoroutineScope

/**
 * Vérifie le code SMS saisi, lancée par l'écran de connexion (ViewActionTask 6) une fois le code
 * envoyé à [verificationId] (reCaptchaVerifyCoroutine) : la session ouverte, les données locales sont
 * restaurées ou sauvegardées (uploadCachedData).
 */
class VerifySmsCodeCoroutine(
    private val viewModel: ProfileRepository,
    private val verificationId: String,
    private val state: AuthUiState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reCaptchaVerifyCoroutine(PhoneAuthProvider.getCredential(verificationId, state.smsCode.trim()))
        if (viewModel.authRepository.isLoggedIn()) viewModel.uploadCachedData()
    }
}
