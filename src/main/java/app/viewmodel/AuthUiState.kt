/*
 * Holds the authentication screen's state as an immutable value: loading and login flags, the form
 * fields for email, password, names and role, progress of SMS and email-OTP verification, and
 * access-code and password-reset fields that have defaults. Each change produces a new copy,
 * either through the data class copy or through copyWith. copyWith takes the twenty-two leading
 * values plus a bit mask that decides, field by field, whether the current value is kept.
 * Read-only aliases expose some fields under other names without storing anything.
 */
package app.viewmodel

import app.model.Medecin
import app.model.UserProfile
import app.model.UserRole

/**
 * The first twenty-two parameters have no defaults, so every construction must supply them. The
 * last eight default to false, empty text or null, which means no code field is shown, there are
 * no errors and there is no reset token.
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
    val otpInfoMessage: String?,
    // Le code d'accès saisi (et sa confirmation) quand le compte en demande un.
    val showCodeField: Boolean = false,
    val codeInput: String = "",
    val confirmCodeInput: String = "",
    val codeError: String? = null,
    // La réinitialisation du mot de passe par code (ActionReference kind 26 l'efface).
    val successMessage: String? = null,
    val isCodeVerified: Boolean = false,
    val newPassword: String = "",
    val resetToken: String? = null
) {
    /** Les écrans nomment les champs du formulaire aussi ainsi. */
    val firstName: String get() = prenom
    /**
     * Aliases are computed on each read, so they always reflect the field they wrap and cannot be
     * set on their own.
     */
    val lastName: String get() = nom
    val role: UserRole get() = selectedRole
    /** Le bouton de connexion nomme le mode ainsi : e-mail et mot de passe, ou code par SMS. */
    val contactMethod: LoginMode get() = loginMode
    /**
     * True only when loginMode is EMAIL; every other mode gives false.
     */
    val isAlternateMethod: Boolean get() = loginMode == LoginMode.EMAIL

    companion object {
        /**
         * The form the adapters copy the state with: the twenty-two positional values, and a mask
         * whose bit i keeps the current value i.
         */
        @JvmStatic
        fun copyWith(
            s: AuthUiState,
            isLoading: Boolean,
            isLoggedIn: Boolean,
            currentUser: Medecin?,
            userProfile: UserProfile?,
            error: String?,
            showRegister: Boolean,
            email: String?,
            password: String?,
            nom: String?,
            prenom: String?,
            selectedRole: UserRole?,
            resetEmailSent: Boolean,
            loginMode: LoginMode?,
            phoneNumber: String?,
            smsCode: String?,
            verificationId: String?,
            isCodeSent: Boolean,
            phoneAutoVerified: Boolean,
            needsEmailOtp: Boolean,
            pendingOtpEmail: String?,
            emailOtpCode: String?,
            otpInfoMessage: String?,
            mask: Int
        ): AuthUiState {
            // The infix `and` binds tighter than `!=`, so this tests bit i of the mask. For
            // example, mask 5 (bits 0 and 2) keeps isLoading and currentUser from s, and all other
            // fields take the passed values.
            fun keep(i: Int) = mask and (1 shl i) != 0
            // When a bit is clear, non-null fields go through `!!`, so a null argument there
            // throws NullPointerException. Nullable fields such as error or verificationId accept
            // null as-is. The eight later fields are not in the mask and are always carried over
            // from s.
            return s.copy(
                isLoading = if (keep(0)) s.isLoading else isLoading,
                isLoggedIn = if (keep(1)) s.isLoggedIn else isLoggedIn,
                currentUser = if (keep(2)) s.currentUser else currentUser,
                userProfile = if (keep(3)) s.userProfile else userProfile,
                error = if (keep(4)) s.error else error,
                showRegister = if (keep(5)) s.showRegister else showRegister,
                email = if (keep(6)) s.email else email!!,
                password = if (keep(7)) s.password else password!!,
                nom = if (keep(8)) s.nom else nom!!,
                prenom = if (keep(9)) s.prenom else prenom!!,
                selectedRole = if (keep(10)) s.selectedRole else selectedRole!!,
                resetEmailSent = if (keep(11)) s.resetEmailSent else resetEmailSent,
                loginMode = if (keep(12)) s.loginMode else loginMode!!,
                phoneNumber = if (keep(13)) s.phoneNumber else phoneNumber!!,
                smsCode = if (keep(14)) s.smsCode else smsCode!!,
                verificationId = if (keep(15)) s.verificationId else verificationId,
                isCodeSent = if (keep(16)) s.isCodeSent else isCodeSent,
                phoneAutoVerified = if (keep(17)) s.phoneAutoVerified else phoneAutoVerified,
                needsEmailOtp = if (keep(18)) s.needsEmailOtp else needsEmailOtp,
                pendingOtpEmail = if (keep(19)) s.pendingOtpEmail else pendingOtpEmail!!,
                emailOtpCode = if (keep(20)) s.emailOtpCode else emailOtpCode!!,
                otpInfoMessage = if (keep(21)) s.otpInfoMessage else otpInfoMessage
            )
        }
    }
}
