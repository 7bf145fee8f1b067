package app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * One slot of a navigation bar entry: mode 0 draws the icon (filled when the entry is the selected
 * one, outlined otherwise), any other mode draws the label.
 */
class NavItemSlot(
    val item: NavItem,
    val selectedIndex: Int,
    val index: Int,
    val mode: Int
) {
    @Composable
    operator fun invoke() {
        if (mode == 0) {
            Icon(
                imageVector = if (selectedIndex == index) item.filled else item.outlined,
                contentDescription = item.label
            )
        } else {
            Text(text = item.label)
        }
    }
}
