package app.theme

import androidx.compose.ui.graphics.Color
import app.ui.theme.Accent
import app.ui.theme.GlucoseCritical
import app.ui.theme.GlucoseHigh
import app.ui.theme.GlucoseInRange
import app.ui.theme.GlucoseLow
import app.ui.theme.Hba1cControlled
import app.ui.theme.Hba1cElevated
import app.ui.theme.Hba1cHigh
import app.ui.theme.Hba1cNormal
import app.ui.theme.Hba1cPrediabetes
import app.ui.theme.Hba1cVeryHigh
import app.ui.theme.InputLight
import app.ui.theme.Primary
import app.ui.theme.Secondary
import app.ui.theme.TextInactive
import app.ui.theme.TextSecondaryLight
import app.ui.theme.WarningColor

// Les couleurs de app.ui.theme sous les noms que les écrans et GlucoseViewModel leur donnent.

object AppColorPalette {
    val primary: Color = Primary
    val secondary: Color = Secondary
    val textSecondary: Color = TextSecondaryLight

    // Glycémie : hypo, cible, hyper, critique (< 54 ou > 250 mg/dL).
    @JvmField val glycemiaLow: Long = GlucoseLow.value
    @JvmField val glycemiaInRange: Long = GlucoseInRange.value
    @JvmField val glycemiaHigh: Long = GlucoseHigh.value
    @JvmField val glycemiaCritical: Long = GlucoseCritical.value
    @JvmField val glucoseLow: Long = GlucoseLow.value
    @JvmField val glucoseNormal: Long = GlucoseInRange.value
    @JvmField val glucoseHigh: Long = GlucoseHigh.value
    @JvmField val lowColor: Long = GlucoseLow.value
    @JvmField val normalColor: Long = GlucoseInRange.value
    @JvmField val highColor: Long = GlucoseHigh.value

    // HbA1c : normal, prédiabète, contrôlé, élevé, haut, très haut.
    @JvmField val hba1cNormal: Long = Hba1cNormal.value
    @JvmField val hba1cPrediabetes: Long = Hba1cPrediabetes.value
    @JvmField val hba1cControlled: Long = Hba1cControlled.value
    @JvmField val hba1cElevated: Long = Hba1cElevated.value
    @JvmField val hba1cHigh: Long = Hba1cHigh.value
    @JvmField val hba1cVeryHigh: Long = Hba1cVeryHigh.value

    @JvmField val primaryColor: Long = Primary.value
    @JvmField val predictionColor: Long = Accent.value
    @JvmField val secondaryTextColor: Long = TextSecondaryLight.value
    @JvmField val hintColor: Long = TextInactive.value
    @JvmField val buttonColor: Long = Primary.value
    @JvmField val accent: Long = Accent.value
}

object AppColors {
    @JvmField val primary: Long = Primary.value
    @JvmField val warning: Long = WarningColor.value
    @JvmField val textMuted: Long = TextInactive.value
    @JvmField val surfaceMuted: Long = InputLight.value
    @JvmField val buttonDisabled: Long = TextInactive.value
}
