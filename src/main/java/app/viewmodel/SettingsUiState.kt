package app.viewmodel

/**
 * Immutable settings snapshot. Each update is made by copying the state, and no field is changed
 * in place.
 */
data class SettingsUiState(
    val themeMode: app.sync.SyncConfig,
    val language: app.sync.AppLanguage,
    val notificationsEnabled: Boolean,
    val medicationReminders: Boolean,
    val measurementReminders: Boolean,
    val appointmentReminders: Boolean,
    val glucoseUnit: app.sync.GlucoseUnit,
    val measureType: app.sync.MeasurementType,
    val targetMin: Double,
    val targetMax: Double,
    val appLockEnabled: Boolean,
    val appLockMethod: app.search.SearchMode,
    val appLockHasCredential: Boolean,
    val isMedecin: Boolean,
)
