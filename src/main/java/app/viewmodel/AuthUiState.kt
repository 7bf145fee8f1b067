package app.viewmodel

import app.model.Medecin
import app.model.UserProfile
import app.model.UserRole

/**
 * Immutable snapshot of the auth screen, covering form inputs, phone and email OTP steps and
 * errors; change it only by copy.
 */
data class AuthUiState(
    val isLoading: Boolean,
    val isLoggedIn: Boolean,
    val currentUser: Medecin?,
    val userProfile: UserProfile?,
    val error: String?,
    val showRegister: Boolean,
    val email: String,
    val password: String,
    val nom: String,
    val prenom: String,
    val selectedRole: UserRole,
    val resetEmailSent: Boolean,
    val loginMode: LoginMode,
    val phoneNumber: String,
    val smsCode: String,
    val verificationId: String?,
    val isCodeSent: Boolean,
    val phoneAutoVerified: Boolean,
    val needsEmailOtp: Boolean,
    val pendingOtpEmail: String,
    val emailOtpCode: String,
    val otpInfoMessage: String?
)
