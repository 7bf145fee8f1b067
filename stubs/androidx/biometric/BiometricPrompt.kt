// Stand-in for AndroidX Biometric (androidx.biometric.BiometricPrompt): the error codes its callers
// compare with, at the values of the platform's BiometricPrompt.
package androidx.biometric

class BiometricPrompt {
    companion object {
        const val ERROR_HW_UNAVAILABLE = 1
        const val ERROR_LOCKOUT = 7
        const val ERROR_USER_CANCELED = 10
        const val ERROR_NO_BIOMETRICS = 11
        const val ERROR_HW_NOT_PRESENT = 12
        const val ERROR_LOCKOUT_PERMANENT = 9
    }
}
