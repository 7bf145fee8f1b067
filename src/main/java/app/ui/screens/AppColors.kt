package app.ui.screens

import androidx.compose.ui.graphics.Color

/** Couleurs des écrans d'analyse (repas, ROLLY) sur fond sombre. */
object AppColors {
    /** Teinte d'une icône choisie sur fond sombre. */
    val selectedTint: Color = app.ui.theme.TextSecondaryDark

    /** Teinte d'une icône active sur fond sombre. */
    val activeTint: Color = app.ui.theme.PrimaryOnDark
}
