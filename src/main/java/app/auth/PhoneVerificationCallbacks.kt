package app.auth

import app.sync.AuthRepository
import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthProvider

/**
 * Suivi d'une vérification par SMS : passe l'identifiant reçu quand le code est envoyé,
 * l'identifiant vérifié quand la vérification se fait seule, ou l'erreur. Le jeton de renvoi du
 * code est gardé dans le dépôt de connexion.
 */
class PhoneVerificationCallbacks(
    private val onVerificationCompleted: (M4.s_2) -> Any?,
    private val onVerificationFailed: (Exception) -> Any?,
    private val authRepository: AuthRepository,
    private val onCodeSent: (String) -> Any?,
) : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

    override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
        authRepository.phoneResendToken = token
        onCodeSent.invoke(verificationId)
    }

    override fun onVerificationCompleted(credential: M4.s_2) {
        onVerificationCompleted.invoke(credential)
    }

    override fun onVerificationFailed(e: FirebaseException) {
        onVerificationFailed.invoke(e)
    }
}
