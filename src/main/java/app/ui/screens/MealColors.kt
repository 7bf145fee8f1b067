package app.ui.screens

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Couleur des actions principales de l'écran repas (analyser, enregistrer). */
val MealPrimaryColor: Color = app.ui.theme.Primary

/** Couleur des actions secondaires de l'écran repas (photo, galerie). */
val MealSecondaryColor: Color = app.ui.theme.Secondary

/** Couleurs du champ de description du repas : le fond suit fieldColor, le texte le thème clair ou sombre. */
@Composable
fun mealTextFieldColors(isDark: Boolean, fieldColor: Color): TextFieldColors {
    val text = if (isDark) Color.White else app.ui.theme.TextPrimaryLight
    return OutlinedTextFieldDefaults.colors(
        focusedTextColor = text,
        unfocusedTextColor = text,
        focusedContainerColor = fieldColor,
        unfocusedContainerColor = fieldColor,
        cursorColor = MealPrimaryColor,
        focusedBorderColor = MealPrimaryColor,
        unfocusedBorderColor = MealPrimaryColor.copy(alpha = 0.3f)
    )
}
