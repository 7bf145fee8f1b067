/*
 * Draws the label of a role choice card: the role's name centred in a full-width column with 12 dp
 * padding. When the card is selected, the label turns bold and takes the primary colour instead of
 * the text colour.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.UserRole
import app.ui.theme.AppColors

/** Contenu d'une carte de choix ; kind 2 : le rôle du compte dans le formulaire d'inscription. */
class OptionCardContent(
    private val role: UserRole,
    private val selected: Boolean,
    private val kind: Int,
) {
    /**
     * The operator lets a holder draw the card by calling the instance like a composable function.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This when is an expression without else, so it must cover every UserRole. A new role
            // would stop it compiling until it gets a label here.
            Text(
                text = when (role) {
                    UserRole.PATIENT -> "Patient"
                    UserRole.MEDECIN -> "Médecin"
                    UserRole.ADMIN -> "Administrateur"
                },
                color = if (selected) AppColors.primary else AppColors.text,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
            )
        }
    }
}
