/*
 * Holds the settings screen's state and writes the user's choices back to storage. uiState starts
 * from fixed defaults. On creation, separate coroutines keep it in step with stored settings, most
 * by collecting a SettingsStore flow and copying each emitted value into its field. The switch
 * setters only write a Boolean to the DataStore, so the screen changes when the stored flow
 * re-emits rather than when the setter returns. Backup sync and export calls pass straight through
 * to BackupRepository.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.AppLockMethod
import app.sync.AuthRepository
import app.sync.BackupRepository
import app.sync.GlucoseRepository
import app.sync.PatientSync
import app.sync.SettingsStore
import app.sync.PreferenceKeys
import app.sync.getDataStore2
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.sync.ThemeMode
import app.sync.AppLanguage
import app.sync.GlucoseUnit
import app.sync.MeasurementType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the settings.
 *
 * Coordinates settings and cloud backup.
 */
class MainViewModel(
    internal val preferencesRepository: SettingsStore,
    private val cloudBackupRepository: BackupRepository,
    private val patientRepository: PatientSync,
    private val glucoseRepository: GlucoseRepository,
    internal val authRepository: AuthRepository
) : ViewModel() {

    /**
     * Defaults shown until the collectors' first emissions arrive, e.g. targetMin 70.0 and
     * targetMax 180.0 in GlucoseUnit.MG_DL.
     */
    private val _uiState = MutableStateFlow(SettingsUiState(themeMode = ThemeMode.SYSTEM, language = AppLanguage.FR, notificationsEnabled = true, medicationReminders = true, measurementReminders = true, appointmentReminders = true, glucoseUnit = GlucoseUnit.MG_DL, measureType = MeasurementType.CAPILLARY, targetMin = 70.0, targetMax = 180.0, appLockEnabled = false, appLockMethod = AppLockMethod.NONE, appLockHasCredential = false, isMedecin = false))
    @JvmField val uiState: MutableStateFlow<SettingsUiState> = _uiState

    /**
     * Each flow gets its own coroutine because collect suspends for as long as the flow keeps
     * emitting, so collecting several flows in one coroutine would stall after the first.
     */
    init {
        // Each stored setting is observed and mirrored into the UI state
        viewModelScope.launch {
            collectThemeMode()
        }
        viewModelScope.launch {
            collectLanguage()
        }
        viewModelScope.launch {
            collectNotificationsEnabled()
        }
        viewModelScope.launch {
            // Each emission replaces only its own field through copy inside update, so collectors
            // writing different fields do not overwrite one another.
            preferencesRepository.medicationReminders.collect { value -> _uiState.update { it.copy(medicationReminders = value) } }
        }
        viewModelScope.launch {
            preferencesRepository.measurementReminders.collect { value -> _uiState.update { it.copy(measurementReminders = value) } }
        }
        viewModelScope.launch {
            // The collector runs in viewModelScope, so it is cancelled when the view model is
            // cleared.
            AppointmentRemindersCollector(this@MainViewModel).run()
        }
        viewModelScope.launch {
            GlucoseUnitCollector(this@MainViewModel).run()
        }
        viewModelScope.launch {
            preferencesRepository.measureType.collect { value -> _uiState.update { it.copy(measureType = value) } }
        }
        viewModelScope.launch {
            // targetMin and targetMax are collected independently, so uiState can briefly hold a
            // new minimum alongside the old maximum.
            preferencesRepository.targetMin.collect { value -> _uiState.update { it.copy(targetMin = value) } }
        }
        viewModelScope.launch {
            preferencesRepository.targetMax.collect { value -> _uiState.update { it.copy(targetMax = value) } }
        }
        viewModelScope.launch {
            preferencesRepository.appLockEnabled.collect { value -> _uiState.update { it.copy(appLockEnabled = value) } }
        }
        viewModelScope.launch {
            preferencesRepository.appLockMethod.collect { value -> _uiState.update { it.copy(appLockMethod = value) } }
        }
        viewModelScope.launch {
            roleFlagJob(this@MainViewModel)
        }
        viewModelScope.launch {
            collectAppLockCredential(this@MainViewModel)
        }
    }

    /** The settings switches: each one stores its flag, and the stored flow updates uiState. */
    fun setNotificationsEnabled(enabled: Boolean) = saveFlag(PreferenceKeys.notificationsEnabledKey, enabled)

    fun setMedicationReminders(enabled: Boolean) = saveFlag(PreferenceKeys.medicationRemindersKey, enabled)

    fun setMeasurementReminders(enabled: Boolean) = saveFlag(PreferenceKeys.measurementRemindersKey, enabled)

    fun setAppointmentReminders(enabled: Boolean) = saveFlag(PreferenceKeys.appointmentRemindersKey, enabled)

    /**
     * Silences the warning for casting Key<*> to Key<Boolean>; the setters above pass only Boolean
     * keys from PreferenceKeys.
     */
    @Suppress("UNCHECKED_CAST")
    private fun saveFlag(key: Preferences.Key<*>, value: Boolean) {
        // The setter returns at once; the write runs on viewModelScope and is cancelled along with
        // it.
        viewModelScope.launch {
            // Writes to the DataStore reached through the store's context instead of through a
            // SettingsStore method; edit applies the change as one transaction.
            preferencesRepository.context.getDataStore2().edit { it[key as Preferences.Key<Boolean>] = value }
        }
    }

    /** The settings dialogs' choices (OptionSelectedHandler): stored, and the stored flows update uiState. */
    /** Enregistre la langue et l'applique à l'application (languageApplyCoroutine). */
    fun setLanguage(language: AppLanguage) {
        viewModelScope.launch { languageApplyCoroutine(language) }
    }

    fun setMeasurementType(type: MeasurementType) {
        viewModelScope.launch { loadProfile(type) }
    }

    /** The backup card's sync row (DataBackupCard). */
    suspend fun syncBackup(context: Context) = syncCloudBackup()

    /**
     * Exports the local data in [format] (ExportAction: "csv", "pdf" or "email"), through
     * BackupRepository.restoreBackup.
     */
    fun restoreFromBackup(context: Context, format: String) {
        viewModelScope.launch {
            // format is passed on as given, with no check here, and context stays referenced by
            // the coroutine until restoreBackup returns.
            cloudBackupRepository.restoreBackup(format, context)
        }
    }

    /**
     * Sync cloud backup.
     */
    suspend fun syncCloudBackup() {
        // Suspends the caller until BackupRepository finishes; unlike restoreFromBackup it
        // launches nothing, so any exception reaches the caller.
        cloudBackupRepository.syncBackup()
    }
}
