package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Couleurs des écrans d'analyse (repas, ROLLY) sur fond sombre. */
object AppColors {
    /** Teinte d'une icône choisie sur fond sombre. */
    val selectedTint: Color = app.ui.theme.TextSecondaryDark

    /** Teinte d'une icône active sur fond sombre. */
    val activeTint: Color = app.ui.theme.PrimaryOnDark

    // Les couleurs de la carte d'analyse d'un repas et de sa validation.
    val colorAccent: Color = Color(MealComponents.colorAccent)
    val colorSuccess: Color = app.ui.theme.SuccessColor
    val colorProtein: Color = app.ui.theme.Pink
    val colorIconTint: Color = Color(MealComponents.colorIconTint)
    val colorTextSecondary: Color = app.ui.theme.TextSecondaryDark

    /** L'accent et les titres de section de la carte de vérification d'un repas. */
    val accentColor: Long = MealComponents.colorAccent
    val sectionColor: Long = MealComponents.colorTextSecondary

    /** Le score d'un repas sur 100 : bon dès 70, moyen dès 40, mauvais en dessous. */
    fun scoreColor(score: Int): Color = when {
        score >= 70 -> colorSuccess
        score >= 40 -> app.ui.theme.WarningColor
        else -> app.ui.theme.ErrorRed
    }

    /** La catégorie d'index glycémique ("bas", "moyen", "eleve"), comme sur l'écran des repas. */
    fun glycemicIndexColor(categorie: String): Color = Color(MealComponents.colorForLevel(categorie))

    /** Un nutriment : sa valeur dans [color] au-dessus de son nom. */
    @Composable
    fun NutrientItem(label: String, value: String, color: Color) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = value, color = color, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            Text(text = label, color = colorTextSecondary, fontSize = 10.sp)
        }
    }
}
