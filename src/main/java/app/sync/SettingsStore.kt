package app.sync

import android.content.Context
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The preference flows and the save functions all use the single store from Context.dataStore.
 */
class SettingsStore(val context: Context) {

    // Un flux par préférence ; l'index choisit la valeur lue dans les préférences
    val themeMode: Flow<ThemeMode> = PreferenceFlow(context.dataStore.data, 0)
    val language: Flow<AppLanguage> = PreferenceFlow(context.dataStore.data, 1)
    val notificationsEnabled: Flow<Boolean> = PreferenceFlow(context.dataStore.data, 2)
    val medicationReminders: Flow<Boolean> = PreferenceFlow(context.dataStore.data, 3)
    val measurementReminders: Flow<Boolean> = PreferenceFlow(context.dataStore.data, 4)
    val appointmentReminders: Flow<Boolean> = PreferenceFlow(context.dataStore.data, 5)
    val glucoseUnit: Flow<GlucoseUnit> = PreferenceFlow(context.dataStore.data, 6)
    val measureType: Flow<MeasurementType> = PreferenceFlow(context.dataStore.data, 7)
    val targetMin: Flow<Double> = PreferenceFlow(context.dataStore.data, 8)
    val targetMax: Flow<Double> = PreferenceFlow(context.dataStore.data, 9)
    val pendingUpdate: Flow<PendingUpdate?> = PreferenceFlow(context.dataStore.data, 10)
    val appLockEnabled: Flow<Boolean> = PreferenceFlow(context.dataStore.data, 11)
    val appLockMethod: Flow<AppLockMethod> = PreferenceFlow(context.dataStore.data, 12)
    val appLockCredential: Flow<String?> = PreferenceFlow(context.dataStore.data, 13)
    val onboardingDashboardSeen: Flow<Boolean> = PreferenceFlow(context.dataStore.data, 14)
    val onboardingGlucoseSeen: Flow<Boolean> = PreferenceFlow(context.dataStore.data, 15)
    val onboardingRollySeen: Flow<Boolean> = PreferenceFlow(context.dataStore.data, 16)
    val onboardingMessagerieSeen: Flow<Boolean> = PreferenceFlow(context.dataStore.data, 17)
    val onboardingReportsSeen: Flow<Boolean> = PreferenceFlow(context.dataStore.data, 18)
    val lastSyncAt: Flow<Long?> = PreferenceFlow(context.dataStore.data, 19)

    /** Unité de glycémie et mode démo médecin, réémis quand l'un change. */
    val settingFlow: Flow<StoredSettings> =
        combine(glucoseUnit, PreferenceFlow<Boolean>(context.dataStore.data, 20)) { unit, demo -> StoredSettings(unit, demo) }

    /** The dashboard collects the same settings under this name. */
    val setting: Flow<StoredSettings> get() = settingFlow

    suspend fun saveString(value: String?) {
        // edit runs as one transaction and suspends until the value is persisted. Each call
        // overwrites, or with null clears, the same fixed key.
        context.dataStore.edit {
            if (value == null) {
                it.remove(PreferenceKeys.appLockCredentialKey)
            } else {
                it[PreferenceKeys.appLockCredentialKey] = value
            }
        }
    }

    suspend fun saveBoolean(value: Boolean) {
        // A later call replaces the stored boolean. No history is kept.
        context.dataStore.edit { it[PreferenceKeys.appLockEnabledKey] = value }
    }

    suspend fun saveSettings(mode: AppLockMethod) {
        context.dataStore.edit {
            // Only the enum constant's name is stored. Renaming an AppLockMethod constant leaves
            // values already saved under the old name unmatched.
            it[PreferenceKeys.appLockMethodKey] = mode.name
        }
    }

    companion object {
        /** Le compte connecté est un patient (écrit par MainViewModel.setPatientFlag). */
        val KEY_IS_PATIENT = androidx.datastore.preferences.core.booleanPreferencesKey("is_patient")
    }
}
