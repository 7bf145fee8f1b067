/*
 * Supplies the top bar action buttons, switching on selectedTab. Tab 0 gets a settings button that
 * calls onNavigateDrawer and a menu button that only opens the menu. Every other tab gets a single
 * menu button that does both. menuState is shared with the caller and is only ever set to true
 * here, so whoever shows the menu must reset it to false.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun RowScope.TopBarActions(
    onNavigateDrawer: () -> Unit,
    menuState: MutableState<Boolean>,
    selectedTab: Int
) {
    // Tab 0 shows two actions, every other tab a single one
    when (selectedTab) {
        0 -> {
            IconButton(onClick = onNavigateDrawer) {
                Icon(imageVector = Icons.Default.Settings, contentDescription = null)
            }

            IconButton(onClick = { menuState.value = true }) {
                Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
            }
        }
        else -> {
            // One tap raises the menu flag first and then invokes onNavigateDrawer, so both
            // effects happen together on non-zero tabs.
            IconButton(
                onClick = {
                    menuState.value = true
                    onNavigateDrawer()
                }
            ) {
                Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
            }
        }
    }
}
