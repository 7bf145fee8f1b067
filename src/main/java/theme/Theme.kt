/*
 * Gives the screens of this package their own names for the colors of app.ui.theme, plus a
 * compiled-style entry point to the app theme. Top-level vals and the Color fields of
 * AppColorPalette and AppColors hold Compose Colors, while their @JvmField Long fields hold each
 * color's Color.value as a Long. Many names resolve to one source color, so changing a source
 * changes every alias. AppTheme.apply chooses light or dark, opens the theme's providers, runs the
 * content, then closes them.
 */
package theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Nodes
import app.ui.theme.Accent
import app.ui.theme.BorderLight
import app.ui.theme.ErrorRed
import app.ui.theme.InputLight
import app.ui.theme.LocalIsDarkTheme
import app.ui.theme.PendingColor
import app.ui.theme.PinkLight
import app.ui.theme.PrimaryDark
import app.ui.theme.PrimaryLight
import app.ui.theme.SecondaryLight
import app.ui.theme.SuccessColor
import app.ui.theme.TextInactive
import app.ui.theme.TextPrimaryLight
import app.ui.theme.TextSecondaryLight
import app.ui.theme.WarningColor
import app.ui.theme.isSystemDarkTheme
import app.ui.theme.themeValues

// Les couleurs de app.ui.theme sous les noms que les écrans de ce paquet leur donnent.

val Primary: Color = app.ui.theme.Primary
/**
 * PrimaryColor, PrimaryBlue, GradientStart, GradientStartColor, ActionAccent and Purple are all
 * app.ui.theme.Primary, like Primary above.
 */
val PrimaryColor: Color = app.ui.theme.Primary
val PrimaryBlue: Color = app.ui.theme.Primary
val Secondary: Color = app.ui.theme.Secondary
/**
 * These are always the light-theme text colors, whatever the dark setting.
 */
val TextPrimary: Color = TextPrimaryLight
val TextSecondary: Color = TextSecondaryLight
val TextSecondaryColor: Color = TextSecondaryLight
val AxisColor: Color = TextInactive
val EmptyStateTint: Color = TextSecondaryLight
val NotificationAccent: Color = app.ui.theme.WarningColor
val AlertColor: Color = ErrorRed
val InfoColor: Color = app.ui.theme.InfoColor
val Green: Color = SuccessColor

val GlucoseLow: Color = app.ui.theme.GlucoseLow
val GlucoseInRange: Color = app.ui.theme.GlucoseInRange
/**
 * GlucoseNormal is the same color as GlucoseInRange.
 */
val GlucoseNormal: Color = app.ui.theme.GlucoseInRange
val GlucoseHigh: Color = app.ui.theme.GlucoseHigh

val GradientStart: Color = app.ui.theme.Primary
val GradientEnd: Color = app.ui.theme.Secondary
val GradientStartColor: Color = app.ui.theme.Primary
/**
 * The two gradient pairs share a start but end differently: GradientEnd is Secondary,
 * GradientEndColor is Accent.
 */
val GradientEndColor: Color = Accent

// Cartes d'action : une teinte et son fond clair.
val ActionAccent: Color = app.ui.theme.Primary
/**
 * Each accent sits on the light tint of its own family as background, for example Primary on
 * PrimaryLight and Secondary on SecondaryLight.
 */
val ActionBackground: Color = PrimaryLight
val LinkAccent: Color = Accent
val NeutralAccent: Color = TextSecondaryLight
val NeutralBackground: Color = InputLight
val ReportAccent: Color = app.ui.theme.Secondary
val ReportBackground: Color = SecondaryLight
val WarningAccent: Color = WarningColor

// Puces de résumé : teinte, fond, fond sélectionné.
val Purple: Color = app.ui.theme.Primary
/**
 * Purple names Primary, so its containers are PrimaryLight and PrimaryDark; Teal names Secondary
 * in the same way.
 */
val PurpleContainer: Color = PrimaryLight
val PurpleContainerSelected: Color = PrimaryDark
val Teal: Color = app.ui.theme.Secondary
val TealContainer: Color = SecondaryLight
/**
 * The selected containers of Teal and Pink are fixed literals, so they do not follow changes to
 * app.ui.theme.
 */
val TealContainerSelected: Color = Color(0xFF0F766E)
val Pink: Color = app.ui.theme.Pink
val PinkContainer: Color = PinkLight
val PinkContainerSelected: Color = Color(0xFFBE185D)

object AppColorPalette {
    val Primary: Color = app.ui.theme.Primary
    val TextPrimary: Color = TextPrimaryLight
    val TextSecondary: Color = TextSecondaryLight
    val TextMuted: Color = TextInactive
    val gradientStart: Color = app.ui.theme.Primary
    val gradientMiddle: Color = Color(0xFF8B5CF6)
    val gradientEnd: Color = app.ui.theme.Secondary

    @JvmField val primary: Long = app.ui.theme.Primary.value.toLong()
    @JvmField val secondary: Long = TextInactive.value.toLong()
    @JvmField val accent: Long = Accent.value.toLong()
    @JvmField val online: Long = SuccessColor.value.toLong()
    @JvmField val highlightText: Long = 0xFFFFFFFF
    @JvmField val secondaryText: Long = TextSecondaryLight.value.toLong()
    @JvmField val subtleText: Long = TextInactive.value.toLong()
    @JvmField val iconInactive: Long = TextInactive.value.toLong()
    @JvmField val labelInactive: Long = TextSecondaryLight.value.toLong()
    @JvmField val typeLabelColor: Long = app.ui.theme.Primary.value.toLong()
    @JvmField val confirmedColor: Long = SuccessColor.value.toLong()
    @JvmField val pendingColor: Long = PendingColor.value.toLong()
}

/**
 * Capitalized Long names (Primary, TextPrimary) coexist with lowercase ones (primary, secondary);
 * Primary, ActiveLabel, ActiveValue and primary all hold the same value.
 */
object AppColors {
    val success: Color = SuccessColor
    val gray: Color = TextSecondaryLight

    @JvmField val Primary: Long = app.ui.theme.Primary.value.toLong()
    @JvmField val TextPrimary: Long = TextPrimaryLight.value.toLong()
    @JvmField val TextSecondary: Long = TextSecondaryLight.value.toLong()
    @JvmField val ActiveLabel: Long = app.ui.theme.Primary.value.toLong()
    @JvmField val ActiveValue: Long = app.ui.theme.Primary.value.toLong()
    @JvmField val InactiveValue: Long = TextInactive.value.toLong()
    @JvmField val AvatarText: Long = 0xFFFFFFFF
    @JvmField val GlycemiaLow: Long = app.ui.theme.GlucoseLow.value.toLong()
    @JvmField val GlycemiaNormal: Long = app.ui.theme.GlucoseInRange.value.toLong()
    @JvmField val GlycemiaHigh: Long = app.ui.theme.GlucoseHigh.value.toLong()

    @JvmField val primary: Long = app.ui.theme.Primary.value.toLong()
    /**
     * This secondary is Secondary, while AppColorPalette.secondary is TextInactive, so the same
     * name gives different colors in the two objects.
     */
    @JvmField val secondary: Long = app.ui.theme.Secondary.value.toLong()
    @JvmField val accent: Long = Accent.value.toLong()
    @JvmField val warning: Long = WarningColor.value.toLong()
    @JvmField val danger: Long = ErrorRed.value.toLong()
    @JvmField val active: Long = SuccessColor.value.toLong()
    @JvmField val pending: Long = PendingColor.value.toLong()
    @JvmField val neutral: Long = TextSecondaryLight.value.toLong()
    @JvmField val disabled: Long = TextInactive.value.toLong()
    @JvmField val surface: Long = app.ui.theme.SurfaceLight.value.toLong()
    @JvmField val textSecondary: Long = TextSecondaryLight.value.toLong()
    @JvmField val textMuted: Long = TextInactive.value.toLong()
    @JvmField val imcTextColor: Long = TextPrimaryLight.value.toLong()

    // Niveaux (score, charge glycémique) : bas, moyen, haut ; bon / mauvais.
    @JvmField val levelLow: Long = SuccessColor.value.toLong()
    /**
     * levelLow equals levelGood and levelHigh equals levelBad.
     */
    @JvmField val levelMedium: Long = WarningColor.value.toLong()
    @JvmField val levelHigh: Long = ErrorRed.value.toLong()
    @JvmField val levelGood: Long = SuccessColor.value.toLong()
    @JvmField val levelBad: Long = ErrorRed.value.toLong()

    // Écrans repas : fonds du thème sombre et couleurs du thème clair.
    @JvmField val darkBackground: Long = app.ui.theme.BackgroundDark.value.toLong()
    /**
     * Only the two dark entries come from the dark palette; every other meal-screen entry is a
     * light-theme color.
     */
    @JvmField val darkTopBar: Long = app.ui.theme.SurfaceDark.value.toLong()
    @JvmField val lightBackground: Long = app.ui.theme.BackgroundLight.value.toLong()
    @JvmField val lightSurface: Long = app.ui.theme.SurfaceLight.value.toLong()
    @JvmField val lightSurfaceVariant: Long = InputLight.value.toLong()
    @JvmField val lightTopBar: Long = app.ui.theme.SurfaceLight.value.toLong()
    /**
     * lightSurfaceVariant and lightContainer are both InputLight, and lightTopBar equals
     * lightSurface.
     */
    @JvmField val lightContainer: Long = InputLight.value.toLong()
    @JvmField val lightMuted: Long = BorderLight.value.toLong()
    @JvmField val lightText: Long = TextPrimaryLight.value.toLong()
    @JvmField val lightTextSecondary: Long = TextSecondaryLight.value.toLong()
}

/**
 * darkMode is the LocalIsDarkTheme object itself, so providing or reading either name reaches the
 * same composition local.
 */
object ThemeLocals {
    /** Vrai en thème sombre : le même que LocalIsDarkTheme. */
    @JvmField val darkMode: ProvidableCompositionLocal<Boolean> = LocalIsDarkTheme
}

/** RenraLinTheme sous sa forme compilée : le composer et les drapeaux en dernier. */
object AppTheme {
    /** [default] bit 1 : darkTheme prend sa valeur par défaut (le système) ; bit 2 : dynamicColor. */
    @JvmStatic
    fun apply(darkTheme: Boolean, dynamicColor: Boolean, content: Any?, composer: Composer, changed: Int, default: Int) {
        // Bit 1 of default picks the system setting over the darkTheme argument: with default 3, 3
        // and 1 gives 1, so the system decides; with default 2 the result is 0, so darkTheme is
        // used.
        val dark = if (default and 1 != 0) isSystemDarkTheme(composer) else darkTheme
        // Each startProviders needs a matching endProviders once content has run; content runs
        // between the two, so it sees the values from themeValues(dark).
        composer.startProviders(themeValues(dark))
        Nodes.call(content, composer, null)
        composer.endProviders()
    }
}
