package app.ui.screens

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.sync.GlucoseUnit
import app.sync.PreferenceKeys
import app.sync.ThemeMode
import app.sync.getDataStore2
import app.viewmodel.SettingsUiState
import app.viewmodel.SettingsViewModel
import app.viewmodel.SaveThemeModeJob
import app.viewmodel.settingsSaver
import kotlinx.coroutines.launch

// Settings choices the settings screens make (OptionSelectedHandler kinds 1 and 3, its switch turned
// off): stored as the view model stores its own, and the stored flows update uiState.

internal fun SettingsViewModel.setUnit(unit: GlucoseUnit) = storeChoice(PreferenceKeys.glucoseUnitKey, unit.name)

internal fun SettingsViewModel.setDisplayMode(mode: ThemeMode) {
    viewModelScope.launch { SaveThemeModeJob(this@setDisplayMode, mode).run() }
}

/** The app-lock switch turned off: the lock is disabled at once, with no dialog (settingsSaver). */
internal fun SettingsViewModel.disableOption() {
    viewModelScope.launch { settingsSaver(false) }
}

@Suppress("UNCHECKED_CAST")
private fun SettingsViewModel.storeChoice(key: Preferences.Key<*>, value: String) {
    viewModelScope.launch {
        preferencesRepository.context.getDataStore2().edit { it[key as Preferences.Key<String>] = value }
    }
}

/** A doctor's account has no health data of its own to export (as hideHealthReminders). */
internal val SettingsUiState.hideLocalExport: Boolean get() = isMedecin

/** The target range chosen in its dialog: both bounds stored, and the stored flows update uiState. */
internal fun SettingsViewModel.setTargetRange(min: Double, max: Double) {
    storeChoice(PreferenceKeys.glycemicTargetMinKey, min.toString())
    storeChoice(PreferenceKeys.glycemicTargetMaxKey, max.toString())
}

/** The labels of the display modes, languages and measurement types, in the order of their constants. */
internal val themeLabels = listOf("Système", "Clair", "Sombre")
internal val languageLabels = listOf("Français", "English", "العربية", "Pidgin", "Duala", "Basaa", "Fulfulde", "Dii")
internal val measureLabels = listOf("Capillaire", "Continue (capteur)")
