/*
 * Each lambda is built once, when the object is first used, and stored as a static field, so every
 * read returns the same instance.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Les contenus fixes de la carte d'un médicament : le badge « Inactif » et l'icône de suppression. */
object MedicationLambdas {
    /**
     * The 8 by 2 dp padding around 11 sp text keeps the badge small next to the card's content.
     */
    @JvmField
    val inactiveBadge: @Composable () -> Unit = {
        Text(text = "Inactif", modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp), fontSize = 11.sp)
    }

    /**
     * The icon has no visible label, so its description is the only text it carries.
     */
    @JvmField
    val deleteIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Delete, contentDescription = "Supprimer")
    }
}
