package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

// Les noms sous lesquels DayLifeSettingsCard lit les icônes de ses rappels, leurs teintes et ses textes.

internal object JwtParser {
    fun notificationsIcon() = t0.f_2.named("Filled.NotificationsActive")
}

internal object QwertyPainter {
    fun medicationIcon() = t0.f_2.named("Outlined.Medication")
}

internal object ReminderIcons {
    fun measurementIcon() = t0.f_2.named("Filled.Bloodtype")
}

internal object PathFactory {
    fun color(argb: Long) = Color(argb)
}

internal object DocumentMapper {
    fun resourceString(id: Int, composer: Composer) = y2.e_2.y(id, composer)
}
