package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.viewmodel.SettingsUiState
import com.google.firebase.storage.b_2

/**
 * Body of the settings' first card (SharingItemContent, kind 1): the display mode and the language
 * of [settings], each a row whose tap opens its choice dialog ([themeDialog], [languageDialog]).
 */
class SharingCardContent(
    val titleColor: Color,
    val subtitleColor: Color,
    val iconTint: Color,
    val settings: MutableState<*>,
    val themeDialog: MutableState<*>,
    val languageDialog: MutableState<*>
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val state = settings.value as SettingsUiState
        b_2.i(null, iconTint, "Thème", themeLabels[state.themeMode.ordinal], titleColor, subtitleColor) { (themeDialog as MutableState<Boolean>).value = true }
        b_2.c(subtitleColor)
        b_2.i(null, iconTint, "Langue", languageLabels[state.language.ordinal], titleColor, subtitleColor) { (languageDialog as MutableState<Boolean>).value = true }
    }
}
