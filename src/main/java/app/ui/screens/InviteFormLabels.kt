package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Les libellés des champs du formulaire d'invitation d'un aidant. */
object InviteFormLabels {
    @JvmField
    val emailLabel: @Composable () -> Unit = { Text("Email de l'aidant") }

    @JvmField
    val nameLabel: @Composable () -> Unit = { Text("Nom (optionnel)") }
}
