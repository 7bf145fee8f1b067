package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Inbox
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.ui.graphics.vector.ImageVector

/** Les icônes propres aux écrans : bouton d'ajout, carte de message vide, nom du repas, suppression. */
object AppIcons {
    @JvmStatic
    fun buttonIcon(): ImageVector = Icons.Filled.Add

    @JvmStatic
    fun cardIcon(): ImageVector = Icons.Filled.Inbox

    @JvmStatic
    fun mealNameIcon(): ImageVector = Icons.Filled.Restaurant

    @JvmStatic
    fun deleteIcon(): ImageVector = Icons.Filled.Delete
}
