/*
 * Exposes onboarding flags from a SettingsStore to the UI as StateFlows, and records dismissals by
 * writing true into the store that getDataStore2 returns. Every flag is shared in viewModelScope
 * while it has collectors, stays active for 5 seconds after the last one leaves, and reads true
 * until the store emits. messagerieInfoDismissed is the same flow as thirdSetting.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.SettingsStore
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.datastore.preferences.core.edit
import app.sync.PreferenceKeys
import app.sync.getDataStore2

class PreferencesViewModel(
    internal val preferencesRepository: SettingsStore
) : ViewModel() {
    /**
     * Starting at true means the dashboard hint counts as seen until the first stored value
     * arrives.
     */
    val firstSetting: StateFlow<Boolean> = preferencesRepository.onboardingDashboardSeen
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            true
        )
    val secondSetting: StateFlow<Boolean> = preferencesRepository.onboardingGlucoseSeen
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            true
        )
    val thirdSetting: StateFlow<Boolean> = preferencesRepository.onboardingMessagerieSeen
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            true
        )
    val fourthSetting: StateFlow<Boolean> = preferencesRepository.onboardingReportsSeen
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            true
        )

    /** The Rolly dialog stays hidden once dismissed; it reads true until the store emits. */
    val rollyDismissed: StateFlow<Boolean> = preferencesRepository.onboardingRollySeen
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            true
        )

    fun dismissRolly() {
        // The write runs in viewModelScope, so it is cancelled if the ViewModel is cleared before
        // it finishes.
        viewModelScope.launch {
            getDataStore2(preferencesRepository.context).edit { it[PreferenceKeys.onboardingRollySeenKey] = true }
        }
    }

    /** The messaging help banner stays hidden once dismissed. */
    val messagerieInfoDismissed: StateFlow<Boolean> get() = thirdSetting

    fun dismissMessagerie() {
        viewModelScope.launch {
            // Only the key is written here; the flags above are read through
            // preferencesRepository.
            getDataStore2(preferencesRepository.context).edit { it[PreferenceKeys.onboardingMessagerieSeenKey] = true }
        }
    }
}
