/*
 * Assembles the app theme from the Color.kt constants: two Material colour schemes, a shape set
 * and default typography. themeValues picks the light or dark scheme and returns every value to
 * provide to content, all derived from that one choice. isSystemDarkTheme reads the night bits of
 * the current configuration and needs the active composer. The three objects at the end are fixed
 * colour sets, some as Color and some as Long, that code reads directly without any composition
 * local.
 */
package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

/** Vrai quand le thème sombre est actif ; fourni par RenraLinTheme. */
val LocalIsDarkTheme: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

// Schémas Material : les champs de ColorScheme dans son ordre (primary, onPrimary, primaryContainer,
// onPrimaryContainer, inversePrimary, secondary ... outline, outlineVariant, scrim).
val LightColorScheme: ColorScheme = ColorScheme(
    a = Primary.value, b = 0xFFFFFFFF, c = PrimaryLight.value, d = PrimaryDark.value, e = PrimaryOnDark.value,
    f = Secondary.value, g = 0xFFFFFFFF, h = SecondaryLight.value, i = 0xFF134E4A,
    j = Accent.value, k = 0xFFFFFFFF, l = 0xFFE0F2FE, m = 0xFF0C4A6E,
    n = BackgroundLight.value, o = TextPrimaryLight.value, p = SurfaceLight.value, q = TextPrimaryLight.value,
    r = InputLight.value, s = TextSecondaryLight.value, t = Primary.value, u = 0xFF2E2E3A, v = 0xFFF3F4F6,
    w = ErrorRed.value, x = 0xFFFFFFFF, y = 0xFFFEE2E2, z = 0xFF7F1D1D,
    A = 0xFF9CA3AF, B = BorderLight.value, C = 0xFF000000
)

/**
 * Keeps the light scheme's argument order but swaps the primary family: PrimaryOnDark leads and
 * Primary moves to the fifth slot. PrimaryDark and PrimaryLight also trade the third and fourth
 * slots.
 */
val DarkColorScheme: ColorScheme = ColorScheme(
    a = PrimaryOnDark.value, b = 0xFF1B1464, c = PrimaryDark.value, d = PrimaryLight.value, e = Primary.value,
    f = 0xFF5EEAD4, g = 0xFF042F2E, h = 0xFF115E59, i = SecondaryLight.value,
    j = 0xFF7DD3FC, k = 0xFF082F49, l = 0xFF075985, m = 0xFFE0F2FE,
    n = BackgroundDark.value, o = TextPrimaryDark.value, p = SurfaceDark.value, q = TextPrimaryDark.value,
    r = CardDark.value, s = TextSecondaryDark.value, t = PrimaryOnDark.value, u = 0xFFE5E7EB, v = 0xFF1F2937,
    w = 0xFFF87171, x = 0xFF450A0A, y = 0xFF7F1D1D, z = 0xFFFEE2E2,
    A = 0xFF6B7280, B = BorderDark.value, C = 0xFF000000
)

/**
 * Corner radii grow from 4 dp for extraSmall to 24 dp for extraLarge. StatCard sets its own 16 dp
 * and 10 dp corners directly instead of reading these.
 */
val AppShapes = Shapes(
    extraSmall = RoundedCornerShape(4.dp),
    small = RoundedCornerShape(8.dp),
    medium = RoundedCornerShape(12.dp),
    large = RoundedCornerShape(16.dp),
    extraLarge = RoundedCornerShape(24.dp)
)

/** Les styles de texte de Material, tels quels. */
val AppTypography = Typography()

/** Le thème système (mode nuit de la configuration), valeur par défaut du thème de l'application. */
fun isSystemDarkTheme(composer: Composer): Boolean {
    // consume reads LocalConfiguration through the given composer, so this only works during
    // composition with that composer.
    val uiMode = composer.consume(LocalConfiguration).uiMode
    // Infix and binds tighter than ==, so only the night bits of uiMode are compared. An undefined
    // night mode counts as light.
    return uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK == android.content.res.Configuration.UI_MODE_NIGHT_YES
}

/**
 * Ce que le thème fournit à son contenu : ce que MaterialTheme fournit (schéma, formes, typographie)
 * et les valeurs du thème que l'application lit sous ses autres noms, toutes tirées du même schéma.
 */
fun themeValues(darkTheme: Boolean): Array<ProvidedValue<*>> {
    // Every colour-bearing value below is built from this one scheme, so light and dark values
    // never mix within one provision.
    val colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme
    // LocalIsDarkTheme only becomes true where this array is provided. Elsewhere its static
    // default of false applies.
    return arrayOf(
        LocalColorScheme provides colorScheme,
        LocalShapes provides AppShapes,
        LocalTypography provides AppTypography,
        LocalIsDarkTheme provides darkTheme,
        R.ContentColorLocal.key provides R.AppColors(colorScheme),
        R.LocalTypography.key provides R.AppTypography(AppTypography),
        app.ui.PaletteLocals.palette provides app.ui.AppColorPalette(colorScheme)
    )
}

/**
 * Unlike themeValues, these members are constants taken from the light palette, so they stay the
 * same when the dark scheme is active.
 */
object AppColorPalette {
    /**
     * Primary and primary would both compile to getPrimary on the JVM. The JvmName on this getter
     * keeps the two from clashing.
     */
    @get:JvmName("getPrimaryUpper") val Primary: Color = app.ui.theme.Primary
    val Secondary: Color = app.ui.theme.Secondary
    val Accent: Color = app.ui.theme.Accent
    val Background: Color = BackgroundLight
    val primary: Color = app.ui.theme.Primary
    val textSecondary: Color = TextSecondaryLight
    val avatarBackground: Color = PrimaryLight
    val onAvatar: Color = PrimaryDark
    val danger: Color = ErrorRed
    val highlight: Color = app.ui.theme.Primary
    val neutral: Color = TextSecondaryLight

    @JvmField val AccentColor: Long = app.ui.theme.Accent.value.toLong()
    @JvmField val MutedTextColor: Long = TextSecondaryLight.value.toLong()
    @JvmField val GlucoseLowColor: Long = GlucoseLow.value.toLong()
    @JvmField val GlucoseInRangeColor: Long = GlucoseInRange.value.toLong()
    @JvmField val GlucoseHighColor: Long = GlucoseHigh.value.toLong()
    @JvmField val accentIcon: Long = app.ui.theme.Accent.value.toLong()
    @JvmField val buttonText: Long = 0xFFFFFFFF
    @JvmField val mutedText: Long = TextSecondaryLight.value.toLong()
    @JvmField val textPrimary: Long = TextPrimaryLight.value.toLong()
    @JvmField val error: Long = ErrorRed.value.toLong()
    @JvmField val success: Long = SuccessColor.value.toLong()
    @JvmField val warning: Long = WarningColor.value.toLong()
    @JvmField val infoColor: Long = InfoColor.value.toLong()
    @JvmField val audioCallColor: Long = SuccessColor.value.toLong()
    @JvmField val videoCallColor: Long = app.ui.theme.Primary.value.toLong()
}

object AppColors {
    val primary: Color = app.ui.theme.Primary
    val primaryContainer: Color = PrimaryLight
    val secondary: Color = app.ui.theme.Secondary
    val outline: Color = BorderLight
    val outlineVariant: Color = TextInactive
    val text: Color = TextPrimaryLight
    val accent: Color = app.ui.theme.Accent
    val muted: Color = TextSecondaryLight
    val CardSurface: Color = CardLight
    /**
     * As a JvmField, Accent is a field rather than a getter, so it sits beside the accent
     * property's getAccent without a clash.
     */
    @JvmField val CardBorder: Long = BorderLight.value.toLong()
    @JvmField val Accent: Long = app.ui.theme.Accent.value.toLong()
    @JvmField val TextOnLight: Long = TextPrimaryLight.value.toLong()
    @JvmField val Muted: Long = TextSecondaryLight.value.toLong()
    @JvmField val Inactive: Long = TextInactive.value.toLong()
    @JvmField val buttonColor: Long = app.ui.theme.Primary.value.toLong()
}

/**
 * Holds only Color values, each taken from the light palette in Color.kt.
 */
object ThemeColors {
    val textPrimary: Color = TextPrimaryLight
    val textSecondary: Color = TextSecondaryLight
    val textMuted: Color = TextInactive
    val accent: Color = app.ui.theme.Accent
    val highlight: Color = app.ui.theme.Primary
    val success: Color = SuccessColor
    val warning: Color = WarningColor
}
