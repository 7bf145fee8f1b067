/*
 * Keeps the doctor header's two icons as composable lambdas created once, so every composition of
 * the header reuses the same instances.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Les icônes des deux boutons de l'en-tête du médecin : notifications et réglages. */
object HeaderIcons {
    @JvmField
    val primary: @Composable () -> Unit = { Icon(Icons.Filled.NotificationsActive, contentDescription = "Notifications", tint = Color.White) }

    @JvmField
    val secondary: @Composable () -> Unit = { Icon(Icons.Filled.Settings, contentDescription = "Paramètres", tint = Color.White) }
}
