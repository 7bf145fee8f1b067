/*
 * Exposes the app.ui.theme colours under fixed names in two objects: AppColorPalette keeps three
 * as Compose Color values and the rest as Long fields, and AppColors holds a further five Longs.
 * Every Long is the 64 bits of a Color's value, read once when its object is first initialised,
 * and @JvmField turns each into a static field that Java callers read directly.
 */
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
    /**
     * These three stay Compose Color values for direct use in composables; every other member
     * below is a Long.
     */
    val primary: Color = Primary
    val secondary: Color = Secondary
    val textSecondary: Color = TextSecondaryLight

    // Glycémie : hypo, cible, hyper, critique (< 54 ou > 250 mg/dL).
    @JvmField val glycemiaLow: Long = GlucoseLow.value.toLong()
    /**
     * ULong.toLong keeps the same bits and only changes the type, so a high set bit shows up as a
     * negative Long rather than being lost.
     */
    @JvmField val glycemiaInRange: Long = GlucoseInRange.value.toLong()
    @JvmField val glycemiaHigh: Long = GlucoseHigh.value.toLong()
    @JvmField val glycemiaCritical: Long = GlucoseCritical.value.toLong()
    /**
     * The glucose* and *Color groups repeat the glycemia values under other names: glucoseNormal
     * and normalColor equal glycemiaInRange, and likewise for low and high, so changing a theme
     * colour changes all its names at once.
     */
    @JvmField val glucoseLow: Long = GlucoseLow.value.toLong()
    @JvmField val glucoseNormal: Long = GlucoseInRange.value.toLong()
    @JvmField val glucoseHigh: Long = GlucoseHigh.value.toLong()
    @JvmField val lowColor: Long = GlucoseLow.value.toLong()
    @JvmField val normalColor: Long = GlucoseInRange.value.toLong()
    @JvmField val highColor: Long = GlucoseHigh.value.toLong()

    // HbA1c : normal, prédiabète, contrôlé, élevé, haut, très haut.
    @JvmField val hba1cNormal: Long = Hba1cNormal.value.toLong()
    @JvmField val hba1cPrediabetes: Long = Hba1cPrediabetes.value.toLong()
    @JvmField val hba1cControlled: Long = Hba1cControlled.value.toLong()
    @JvmField val hba1cElevated: Long = Hba1cElevated.value.toLong()
    @JvmField val hba1cHigh: Long = Hba1cHigh.value.toLong()
    @JvmField val hba1cVeryHigh: Long = Hba1cVeryHigh.value.toLong()

    /**
     * buttonColor equals primaryColor and accent equals predictionColor, since each pair reads the
     * same theme colour.
     */
    @JvmField val primaryColor: Long = Primary.value.toLong()
    @JvmField val predictionColor: Long = Accent.value.toLong()
    @JvmField val secondaryTextColor: Long = TextSecondaryLight.value.toLong()
    @JvmField val hintColor: Long = TextInactive.value.toLong()
    @JvmField val buttonColor: Long = Primary.value.toLong()
    @JvmField val accent: Long = Accent.value.toLong()
}

/**
 * primary matches AppColorPalette.primaryColor, and textMuted and buttonDisabled are the same
 * TextInactive value.
 */
object AppColors {
    @JvmField val primary: Long = Primary.value.toLong()
    @JvmField val warning: Long = WarningColor.value.toLong()
    @JvmField val textMuted: Long = TextInactive.value.toLong()
    @JvmField val surfaceMuted: Long = InputLight.value.toLong()
    @JvmField val buttonDisabled: Long = TextInactive.value.toLong()
}
