/*
 * Saves the chosen app-lock method to preferences, storing a secret hash only for PIN and
 * PASSWORD. That secret is hashed with PBKDF2-HMAC-SHA256 under a fresh random salt, and salt and
 * hash are kept together in one string.
 */
package app.viewmodel

import security.KeyMaterial
import app.sync.AppLockMethod
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

suspend fun generateSecretKey(mode: AppLockMethod, repository: MainViewModel, secret: String?) {
    val settings = repository.preferencesRepository
    when (mode) {
        AppLockMethod.NONE -> {
            settings.saveSettings(mode)
            settings.saveString(null)
            // The boolean is false only for NONE and true for every other method.
            settings.saveBoolean(false)
        }
        AppLockMethod.BIOMETRIC -> {
            settings.saveSettings(mode)
            settings.saveString(null)
            settings.saveBoolean(true)
        }
        AppLockMethod.PIN, AppLockMethod.PASSWORD -> {
            // A null or blank secret returns before anything is saved, so the previous lock method
            // stays in place.
            val effectiveSecret = secret?.takeIf { it.isNotBlank() } ?: return

            require(effectiveSecret.isNotEmpty()) { "Secret vide" }

            val salt = ByteArray(16).also { java.security.SecureRandom().nextBytes(it) }
            // 100000 iterations and a 256-bit length give a 32-byte key; re-deriving the same hash
            // needs the stored salt and these same values.
            val spec = PBEKeySpec(effectiveSecret.toCharArray(), salt, 100000, 256)
            val f: SecretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            val key = f.generateSecret(spec).encoded

            val saltB64 = Base64.encodeToString(salt, Base64.NO_WRAP)
            // With NO_WRAP the 16-byte salt encodes to 24 characters and the 32-byte hash to 44,
            // and neither contains '$', so the separator splits them unambiguously.
            val hashB64 = Base64.encodeToString(key, Base64.NO_WRAP)
            val result = KeyMaterial(saltB64, hashB64)

            settings.saveSettings(mode)
            // Stored as "salt$hash", both parts Base64-encoded
            settings.saveString("${result.salt}$${result.hash}")
            settings.saveBoolean(true)
        }
    }
}
