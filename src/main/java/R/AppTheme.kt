/*
 * Gives the screens theme colors and text styles under the app's own names through two static
 * composition locals. AppColors copies five values from a ColorScheme when it is built, while its
 * companion reads the fixed palette at each getter call; AppTypography picks five styles from a
 * Typography. Each local's default builds its wrapper from the light scheme or the app typography,
 * so a composable outside any provider still gets values.
 */
package R

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.theme.LightColorScheme

/**
 * Les couleurs du thème en cours (ARGB), lues par ContentColorLocal ; tirées du schéma que
 * RenraLinTheme fournit. Le compagnon garde les couleurs fixes de la palette.
 */
class AppColors(scheme: ColorScheme) {
    /**
     * These five are read once at construction, so a theme change reaches readers only through a
     * new AppColors provided to ContentColorLocal.
     */
    @JvmField val primary: Long = scheme.a
    @JvmField val onPrimary: Long = scheme.b
    @JvmField val accent: Long = scheme.f
    @JvmField val onSurface: Long = scheme.q
    @JvmField val error: Long = scheme.w

    /**
     * Every getter is computed and re-reads the palette at each access; the Long forms return the
     * value property of the same palette entries, and Primary, NavSelected and primary share one
     * palette color.
     */
    companion object {
        val Primary: Color get() = app.ui.theme.Primary
        val TextSecondary: Color get() = app.ui.theme.TextSecondaryLight
        val TopBar: Color get() = app.ui.theme.SurfaceLight
        val BubbleText: Color get() = app.ui.theme.TextPrimaryLight
        val NavSelected: Color get() = app.ui.theme.Primary
        val NavUnselected: Color get() = app.ui.theme.TextInactive
        val NavIndicator: Color get() = app.ui.theme.PrimaryLight
        val primary: Long get() = app.ui.theme.Primary.value
        val textSecondary: Long get() = app.ui.theme.TextSecondaryLight.value
        val textColor: Long get() = app.ui.theme.TextPrimaryLight.value
        val mutedTextColor: Long get() = app.ui.theme.TextInactive.value
        val accentColor: Long get() = app.ui.theme.Accent.value
        val infoColor: Long get() = app.ui.theme.InfoColor.value
        val warningColor: Long get() = app.ui.theme.WarningColor.value
        val glycemiaLow: Long get() = app.ui.theme.GlucoseLow.value
        val glycemiaNormal: Long get() = app.ui.theme.GlucoseInRange.value
        val glycemiaHigh: Long get() = app.ui.theme.GlucoseHigh.value
    }
}

/** Porte les couleurs du thème en cours. */
object ContentColorLocal {
    /**
     * A static local: reads are not tracked one by one, so providing a new AppColors recomposes
     * the whole provided subtree; key and local are the same object.
     */
    @JvmField val key: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { AppColors(LightColorScheme) }
    @JvmField val local: ProvidableCompositionLocal<AppColors> = key
}

/** Les styles de texte du thème sous les noms que l'application leur donne. */
class AppTypography(typography: Typography) {
    /**
     * caption and smallBody both map to bodySmall, so they always match.
     */
    @JvmField val caption: TextStyle = typography.bodySmall
    @JvmField val label: TextStyle = typography.labelMedium
    @JvmField val smallBody: TextStyle = typography.bodySmall
    @JvmField val secondaryStyle: TextStyle = typography.bodyMedium
    @JvmField val badgeStyle: TextStyle = typography.labelSmall
}

/** Porte la typographie du thème. */
object LocalTypography {
    @JvmField val key: ProvidableCompositionLocal<AppTypography> =
        staticCompositionLocalOf { AppTypography(app.ui.theme.AppTypography) }
    @JvmField val local: ProvidableCompositionLocal<AppTypography> = key
}
