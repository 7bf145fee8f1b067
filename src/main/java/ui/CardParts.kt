package ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.screens.MealComponents
import state.GlucoseOverview

/** La couleur d'un niveau d'index glycémique, celle de l'écran des repas. */
internal fun glycemicIndexColor(level: String): Color = Color(MealComponents.colorForLevel(level))

/** Le badge de la carte glycémie : bas sous 70, élevé au-dessus de 180, normal sinon. */
@Composable
internal fun GlucoseStatusBadge(overview: GlucoseOverview, accentColor: Color) {
    val value = overview.currentGlucose ?: 100.0
    Text(
        text = if (value < 70.0) "Bas" else if (value > 180.0) "Élevé" else "Normal",
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
        color = accentColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

/** Le badge d'une HbA1c estimée (et non mesurée au laboratoire). */
@Composable
internal fun EstimationLabel() {
    Text("Estimée", modifier = Modifier.padding(horizontal = 4.dp), color = Color(0xFFE65100), fontSize = 10.sp)
}

@Composable
internal fun TopBarActionIcon(tint: Color) {
    Icon(Icons.Filled.Refresh, contentDescription = "Actualiser", tint = tint)
}
