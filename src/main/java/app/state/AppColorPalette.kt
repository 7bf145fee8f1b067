package app.state

import androidx.compose.ui.graphics.Color
import app.ui.theme.TextPrimaryLight
import app.ui.theme.TextSecondaryLight

/** Les couleurs de app.ui.theme sous les noms que les cartes de mesures et d'avis leur donnent. */
object AppColorPalette {
    val Accent: Color = app.ui.theme.Accent
    val TextPrimary: Color = TextPrimaryLight
    val TextSecondary: Color = TextSecondaryLight
    val SecondaryText: Color = TextSecondaryLight
}
