/*
 * Extension members give the meal card the names it reads for a MealAnalysis and its
 * MealComponents colours. They turn the glycemic index into a level, "bas", "moyen" or "eleve",
 * and draw that level as a coloured badge.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.viewmodel.MealAnalysis

// ScreenLambda's meal card reads the analysis under these names.
internal val MealAnalysis.name: String get() = nomRepas
/**
 * These are plain renames with no conversion of units or values.
 */
internal val MealAnalysis.carbs: Double get() = carbGrams
internal val MealAnalysis.protein: Double get() = proteins
internal val MealAnalysis.fibre: Double get() = fibres

/** The index level ("bas" to 55, "moyen" to 69, "eleve" above), the one MealComponents colours. */
internal val MealAnalysis.giLevel: String get() = if (gi <= 55) "bas" else if (gi < 70) "moyen" else "eleve"
/**
 * The category is the index level itself, so the badge shows that level.
 */
internal val MealAnalysis.category: String get() = giLevel

/**
 * The colours are ARGB Long values, as the meal card passes them.
 */
internal val MealComponents.CarbsColor: Long get() = MealComponents.colorAccent
internal val MealComponents.ProteinColor: Long get() = AppColors.colorProtein.value
internal val MealComponents.FatColor: Long get() = AppColors.colorSuccess.value
internal val MealComponents.FibreColor: Long get() = MealComponents.colorIconTint

/**
 * Uses the same lookup as the badge, so the text and the badge colour agree.
 */
internal fun MealComponents.glycemicIndexColor(level: String): Long = colorForLevel(level)

/** The badge of a meal's index level, in its colour. */
internal fun MealComponents.CategoryBadge(category: String, composer: U.p_2, changed: Int) = Nodes.call(@Composable {
    // The Long colour from colorForLevel is turned back into a Color for the text.
    Text("IG $category", Modifier.padding(horizontal = 8.dp, vertical = 4.dp), color = Color(colorForLevel(category)), fontWeight = FontWeight.SemiBold)
}, composer, null)
