package app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.UserRole
import app.sync.BackupRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sync.AuthRepository

/** The screens and adapters name this view model AuthViewModel too. */
typealias AuthViewModel = ProfileRepository

/**
 * L'écran de connexion (FeatureServiceProvider id 0) : connexion par e-mail et mot de passe avec
 * le code à 6 chiffres envoyé par e-mail à l'inscription, ou par téléphone et code SMS ; après la
 * connexion, les données locales sont restaurées depuis le cloud (appareil vide) ou sauvegardées.
 * Le corps des tâches longues est dans LoginFlow (vérification du code) et AutoRestore.
 */
class ProfileRepository(
    val authRepository: AuthRepository,
    val backupRepository: BackupRepository
) : ViewModel() {

    val uiState = MutableStateFlow(
        AuthUiState(
            false, authRepository.isLoggedIn(), authRepository.currentMedecin, null, null, false, "", "", "", "",
            UserRole.PATIENT, false, LoginMode.EMAIL, "", "", null, false, false, false, "", "", null
        )
    )

    // The job files name the same state holder and the account under several names.
    val _uiState get() = uiState
    val mutableUiState get() = uiState
    val mutableState get() = uiState
    val session get() = authRepository
    val conversationFlows get() = authRepository

    init {
        if (authRepository.isLoggedIn()) reloadProfile()
    }

    fun onEmailChange(value: String) = uiState.update { it.copy(email = value, error = null) }
    fun onPasswordChange(value: String) = uiState.update { it.copy(password = value, error = null) }
    fun onNomChange(value: String) = uiState.update { it.copy(nom = value) }
    fun onPrenomChange(value: String) = uiState.update { it.copy(prenom = value) }
    fun onRoleChange(role: UserRole) = uiState.update { it.copy(selectedRole = role) }
    fun onPhoneNumberChange(value: String) = uiState.update { it.copy(phoneNumber = value, error = null) }
    fun onSmsCodeChange(value: String) = uiState.update { it.copy(smsCode = value, error = null) }
    fun onEmailOtpChange(value: String) = uiState.update { it.copy(emailOtpCode = value, error = null) }
    fun onCodeChange(value: String) = uiState.update { it.copy(codeInput = value, codeError = null) }
    fun setShowRegister(show: Boolean) = uiState.update { it.copy(showRegister = show, error = null) }
    fun setLoginMode(mode: LoginMode) = uiState.update { it.copy(loginMode = mode, error = null) }

    /** Le compte est connecté : profil chargé, données locales restaurées ou sauvegardées. */
    suspend fun onAuthenticated() {
        val profile = runCatching { authRepository.getCurrentProfile() }.getOrNull()
        uploadCachedData()
        uiState.update {
            it.copy(
                isLoading = false, isLoggedIn = true, currentUser = authRepository.currentMedecin,
                userProfile = profile, password = ""
            )
        }
    }

    /**
     * Sur un appareil vide, restaure la sauvegarde du cloud ; sinon envoie au cloud ce qui a changé
     * localement. Un échec est noté et n'empêche pas la connexion. Le jeton de notification de
     * l'appareil est enregistré pour le compte qui vient de se connecter.
     */
    suspend fun uploadCachedData() {
        registerPushToken()
        autoRestore()
        backupRepository.syncBackup().onFailure { Log.w("AuthVM", "Backup after login failed", it) }
    }

    /** Recharge le profil du compte connecté. */
    fun reloadProfile() {
        viewModelScope.launch {
            val profile = runCatching { authRepository.getCurrentProfile() }.getOrNull()
            uiState.update { it.copy(userProfile = profile) }
        }
    }

    fun logout() {
        authRepository.auth.signOut()
        uiState.update {
            it.copy(isLoggedIn = false, currentUser = null, userProfile = null, password = "", smsCode = "",
                isCodeSent = false, verificationId = null, needsEmailOtp = false, emailOtpCode = "")
        }
    }

    fun clearError() = uiState.update { it.copy(error = null) }

    fun authErrorMessage(message: String?): String = toErrorMessage(message)

    companion object {
        /** Le message d'une erreur de connexion, en français pour l'utilisateur. */
        @JvmStatic
        fun toErrorMessage(message: String?): String {
            val m = message.orEmpty()
            return when {
                m.contains("no user record", ignoreCase = true) -> "Aucun compte pour cet email"
                m.contains("password is invalid", ignoreCase = true) -> "Mot de passe incorrect"
                m.contains("badly formatted", ignoreCase = true) -> "Adresse email invalide"
                m.contains("already in use", ignoreCase = true) -> "Cet email est deja utilise"
                m.contains("at least 6 characters", ignoreCase = true) -> "Le mot de passe doit contenir au moins 6 caracteres"
                m.contains("phone number", ignoreCase = true) -> "Numero de telephone invalide (format +213...)"
                m.contains("network", ignoreCase = true) || m.contains("reseau", ignoreCase = true) -> "Erreur de connexion. Verifiez votre acces Internet."
                m.isBlank() -> "Erreur inconnue"
                else -> m
            }
        }
    }
}
