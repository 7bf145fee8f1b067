package app.ui.screens

import androidx.compose.ui.graphics.Color
import app.ui.theme.Accent
import app.ui.theme.Primary
import app.ui.theme.PrimaryLight

/** Les couleurs de app.ui.theme sous les noms que les icônes et les tuiles de connexion leur donnent. */
object AppColorPalette {
    val accent: Color = Accent
    val iconTint: Color = Primary
    @JvmField val tileForeground: Long = Primary.value.toLong()
    @JvmField val tileBackground: Long = PrimaryLight.value.toLong()
    val defaultIconColor: Color = app.ui.theme.TextInactive
    val alternateIconColor: Color = Primary
}
