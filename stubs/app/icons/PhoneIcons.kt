// Stand-in for Material Icons Extended: the icon getter of the telephone icon, under the name its
// callers use.
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

object PhoneIcons {
    fun phone(): ImageVector = t0.f_2.named("Outlined.Phone")
}
