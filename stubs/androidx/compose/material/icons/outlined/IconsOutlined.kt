// Stand-in for Jetpack Compose (androidx.compose.material.icons.outlined): the Outlined icons the app uses, by name.
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Unlike the Compose icon, which carries vector paths, this one carries only its name.
 */
val Icons.Outlined.Assessment: ImageVector get() = t0.f_2.named("Outlined.Assessment")
val Icons.Outlined.Badge: ImageVector get() = t0.f_2.named("Outlined.Badge")
val Icons.Outlined.CheckCircle: ImageVector get() = t0.f_2.named("Outlined.CheckCircle")
val Icons.Outlined.FavoriteBorder: ImageVector get() = t0.f_2.named("Outlined.FavoriteBorder")
val Icons.Outlined.Info: ImageVector get() = t0.f_2.named("Outlined.Info")
val Icons.Outlined.Medication: ImageVector get() = t0.f_2.named("Outlined.Medication")
val Icons.Outlined.Person: ImageVector get() = t0.f_2.named("Outlined.Person")
val Icons.Outlined.Sms: ImageVector get() = t0.f_2.named("Outlined.Sms")
val Icons.Outlined.Warning: ImageVector get() = t0.f_2.named("Outlined.Warning")
val Icons.Outlined.PersonOutline: ImageVector get() = t0.f_2.named("Outlined.PersonOutline")
val Icons.Outlined.Email: ImageVector get() = t0.f_2.named("Outlined.Email")
val Icons.Outlined.Lock: ImageVector get() = t0.f_2.named("Outlined.Lock")
