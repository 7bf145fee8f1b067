package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.branerex.R

/**
 * Validateur de correspondance de texte.
 * Compare la saisie à la valeur attendue et gère l'affichage des erreurs.
 *
 * @param expected La valeur attendue.
 * @param context Le contexte Android pour les ressources.
 * @param passwordsDiffer État remis à false quand la saisie correspond.
 * @param confirmationError État du message d'erreur de confirmation.
 * @param field Choisit le message d'erreur affiché (0 ou autre).
 */
class TextMatchValidator(
    val expected: String,
    val context: Context,
    val passwordsDiffer: MutableState<Boolean>,
    val confirmationError: MutableState<String?>,
    val field: Int
) : (String) -> Unit {
    /**
     * Exécute la validation de correspondance.
     *
     * @param received La valeur reçue à comparer.
     */
    override fun invoke(received: String) {
        // Both branches handle a match the same way and differ only in the mismatch message. 0
        // selects the password text and any other value the PIN text.
        when (field) {
            0 -> {
                if (secretsMatch(received, expected)) {
                    passwordsDiffer.value = false
                    confirmationError.value = null
                } else {
                    // A mismatch sets only the message, and passwordsDiffer keeps whatever value
                    // it had before.
                    confirmationError.value = context.getString(R.string.auth_password_mismatch)
                }
            }
            else -> {
                if (secretsMatch(received, expected)) {
                    passwordsDiffer.value = false
                    confirmationError.value = null
                } else {
                    confirmationError.value = context.getString(R.string.auth_pin_mismatch)
                }
            }
        }
    }
}
