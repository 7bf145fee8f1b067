package app.ui

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.ui.theme.LightColorScheme

/** Les couleurs du schéma en cours (ARGB), lues par PaletteLocals ; le compagnon garde les fixes. */
class AppColorPalette(scheme: ColorScheme) {
    @JvmField val primary: Long = scheme.a
    @JvmField val onPrimaryContainer: Long = scheme.d
    @JvmField val onSurfaceVariant: Long = scheme.s

    companion object {
        val primaryColor: Color get() = app.ui.theme.Primary
        val accentColor: Color get() = app.ui.theme.Accent
        val secondaryTextColor: Color get() = app.ui.theme.TextSecondaryLight
        val defaultIconColor: Long get() = app.ui.theme.Primary.value
        val alternateIconColor: Long get() = app.ui.theme.Secondary.value
    }
}

/** Porte la palette du thème en cours ; fournie par RenraLinTheme. */
object PaletteLocals {
    @JvmField val palette: ProvidableCompositionLocal<AppColorPalette> = staticCompositionLocalOf { AppColorPalette(LightColorScheme) }
}
