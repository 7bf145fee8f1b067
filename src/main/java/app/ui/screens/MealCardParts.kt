package app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.icons.AppIcons

/*
 * Les parties du champ du nom du repas (MealCard) : l'accent, le texte d'attente, l'icône, l'aide
 * et les couleurs du champ, dans les teintes que la carte leur passe.
 */

/** L'accent de la carte, celui de l'écran des repas. */
val MealAccent: Color = Color(MealComponents.colorAccent)

@Composable
fun MealNamePlaceholder(tint: Long) = Text("Nom du repas", color = Color(tint))

/** L'icône du champ, à l'accent quand la carte est mise en avant. */
@Composable
fun MealNameLeadingIcon(highlighted: Boolean) =
    Icon(AppIcons.mealNameIcon(), contentDescription = null, tint = if (highlighted) MealAccent else Color(MealComponents.colorIconDisabled))

@Composable
fun MealNameSupportingText(tint: Long) = Text("Corrigez le nom si nécessaire", color = Color(tint))

/** Texte clair sur fond sombre quand la carte est mise en avant ; le fond du champ est [fieldColor]. */
@Composable
fun mealFieldColors(highlighted: Boolean, fieldColor: Long): TextFieldColors = mealTextFieldColors(highlighted, Color(fieldColor))
