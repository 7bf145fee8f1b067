package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.Nodes
import app.state.MutableState2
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
 * Sous la confirmation : une ligne au plus, celle de la classe PasswordValidationContent (mot de
 * passe trop faible, puis saisies différentes, puis tout est bon). Les états passent sous leur type
 * MutableState2 pour que l'appel désigne la classe et non cette fonction.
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
    val password: MutableState2<String> = valueState
    val confirm: MutableState2<String> = confirmState
    Nodes.call(PasswordValidationContent(isFocusable, isPin, matches, isEnabled, password, confirm), currentComposer, null)
}
