/*
 * Holds one navigation entry: a label, outlined and filled icons, and an isRolly flag.
 */
package app.ui.screens

import androidx.compose.ui.graphics.vector.ImageVector

data class NavItem(
    val label: String,
    val outlined: ImageVector,
    val filled: ImageVector,
    val isRolly: Boolean
)
