package app.viewmodel

import androidx.datastore.preferences.core.edit
import app.sync.getDataStore2

/**
 * Stores whether the app runs as a patient under KEY_IS_PATIENT in the settings DataStore.
 */
internal suspend fun MainViewModel.setPatientFlag(flag: Boolean) {
    preferencesRepository.context.getDataStore2().edit { prefs ->
        prefs[app.sync.SettingsStore.KEY_IS_PATIENT] = flag
    }
}
