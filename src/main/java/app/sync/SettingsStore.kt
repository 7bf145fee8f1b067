package app.sync

import android.content.Context
import androidx.datastore.preferences.core.edit

/**
 * The preference flows and the save functions all use the single store from Context.dataStore.
 */
class SettingsStore(val context: Context) {

    // Un flux par préférence ; l'index choisit la valeur lue dans les préférences
    val settingFlow0 = PreferenceFlow(context.dataStore.data, 0)
    val settingFlow1 = PreferenceFlow(context.dataStore.data, 1)
    val settingFlow2 = PreferenceFlow(context.dataStore.data, 2)
    val settingFlow3 = PreferenceFlow(context.dataStore.data, 3)
    val settingFlow4 = PreferenceFlow(context.dataStore.data, 4)
    val settingFlow5 = PreferenceFlow(context.dataStore.data, 5)
    val settingFlow6 = PreferenceFlow(context.dataStore.data, 6)
    val settingFlow7 = PreferenceFlow(context.dataStore.data, 7)
    val settingFlow8 = PreferenceFlow(context.dataStore.data, 8)
    val settingFlow9 = PreferenceFlow(context.dataStore.data, 9)
    val settingFlow10 = PreferenceFlow(context.dataStore.data, 10)
    val settingFlow11 = PreferenceFlow(context.dataStore.data, 11)
    val settingFlow12 = PreferenceFlow(context.dataStore.data, 12)
    val settingFlow13 = PreferenceFlow(context.dataStore.data, 13)
    val settingFlow14 = PreferenceFlow(context.dataStore.data, 14)
    val settingFlow15 = PreferenceFlow(context.dataStore.data, 15)
    val settingFlow16 = PreferenceFlow(context.dataStore.data, 16)
    val settingFlow17 = PreferenceFlow(context.dataStore.data, 17)
    val settingFlow18 = PreferenceFlow(context.dataStore.data, 18)
    val settingFlow19 = PreferenceFlow(context.dataStore.data, 19)

    suspend fun saveString(value: String) {
        // edit runs as one transaction and suspends until the value is persisted. Each call
        // overwrites the same fixed key.
        context.dataStore.edit { it[androidx.datastore.preferences.core.stringPreferencesKey("d8_rdv_type_170")] = value }
    }

    suspend fun saveBoolean(value: Boolean) {
        // A later call replaces the stored boolean. No history is kept.
        context.dataStore.edit { it[androidx.datastore.preferences.core.booleanPreferencesKey("d8_rdv_status_171")] = value }
    }

    suspend fun saveSettings(mode: SearchMode) {
        context.dataStore.edit {
            // Only the enum constant's name is stored. Renaming a SearchMode constant leaves
            // values already saved under the old name unmatched.
            it[androidx.datastore.preferences.core.stringPreferencesKey("d8_rdv_raison_172")] = mode.name
        }
    }
}
