package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.branerex.R
import U.X_2 as MutableState

/** Les parties du champ de mot de passe (ou de code PIN) et de sa confirmation, que LabeledTextField place. */
@Composable
fun PasswordFieldLabel(isPin: Boolean) {
    Text(if (isPin) "Code PIN (4 chiffres)" else "Mot de passe")
}

@Composable
fun ConfirmPasswordLabel() {
    Text("Confirmation")
}

/** Montre ou cache les deux champs à la fois (visibleState est partagé). */
@Composable
fun PasswordVisibilityToggle(visibleState: MutableState<Boolean>) {
    TextButton(onClick = { visibleState.value = !visibleState.value }) {
        Text(if (visibleState.value) "Masquer" else "Afficher")
    }
}

/**
 * Sous la confirmation : le message d'écart tant qu'elle est saisie et ne correspond pas
 * ([matches] faux), comme l'erreur du champ.
 */
@Composable
fun PasswordValidationContent(
    isFocusable: Boolean,
    isPin: Boolean,
    matches: Boolean,
    isEnabled: Boolean,
    valueState: MutableState<String>,
    confirmState: MutableState<String>,
) {
    if (confirmState.value.isNotEmpty() && !matches) {
        Text(stringResource(if (isPin) R.string.auth_pin_mismatch else R.string.auth_password_mismatch))
    }
}
