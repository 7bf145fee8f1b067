/*
 * Gives the colours of app.ui.theme the names that other code here reads. The top-level values and
 * AppColorPalette hold Compose Color values, while AppColors holds the same kind of colours as
 * Long.
 */
package g3

import androidx.compose.ui.graphics.Color
import app.ui.theme.Accent
import app.ui.theme.PendingColor
import app.ui.theme.Primary
import app.ui.theme.PrimaryLight
import app.ui.theme.PrimaryOnDark
import app.ui.theme.Secondary
import app.ui.theme.SuccessColor
import app.ui.theme.TextInactive
import app.ui.theme.TextPrimaryDark
import app.ui.theme.TextPrimaryLight
import app.ui.theme.TextSecondaryDark
import app.ui.theme.TextSecondaryLight
import app.ui.theme.WarningColor
import app.ui.theme.ErrorRed

// Les couleurs de app.ui.theme sous les noms que l'écran d'accueil et les écrans de ce paquet leur donnent.

val PrimaryColor: Color = Primary
val SecondaryColor: Color = Secondary
val AccentColor: Color = Accent
/**
 * The highlight reuses the warning colour, as alertTint does in AppColorPalette.
 */
val HighlightColor: Color = WarningColor
val SubtitleColor: Color = TextSecondaryLight
/**
 * Active cards share the primary colour; inactive cards use the inactive text colour.
 */
val ActiveCardColor: Color = Primary
val InactiveCardColor: Color = TextInactive

object AppColorPalette {
    val accent: Color = Accent
    val titleLight: Color = TextPrimaryLight
    val titleDark: Color = TextPrimaryDark
    val secondaryLight: Color = TextSecondaryLight
    val secondaryDark: Color = TextSecondaryDark
    val hintLight: Color = TextInactive
    val noteText: Color = TextSecondaryLight
    val alertTint: Color = WarningColor
    val neutralTint: Color = PrimaryLight
}

object AppColors {
    /**
     * Each Long is Color.value, Compose's packed colour bits, converted with toLong; refuseColor
     * and deleteColor both come from ErrorRed, so they are equal.
     */
    @JvmField val successColor: Long = SuccessColor.value.toLong()
    @JvmField val pendingColor: Long = PendingColor.value.toLong()
    @JvmField val refuseColor: Long = ErrorRed.value.toLong()
    @JvmField val deleteColor: Long = ErrorRed.value.toLong()
    @JvmField val secondaryTextColor: Long = TextSecondaryLight.value.toLong()
}
