package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.SettingsStore
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Exposes four stored flags as StateFlows; each reads true until its source emits.
 */
class PreferencesViewModel(
    internal val preferencesRepository: SettingsStore
) : ViewModel() {
    /**
     * WhileSubscribed(5000) keeps collecting for five seconds after the last subscriber leaves, so
     * brief gaps don't restart the flow.
     */
    val firstSetting: StateFlow<Boolean> = preferencesRepository.settingFlow1
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            true
        )
    val secondSetting: StateFlow<Boolean> = preferencesRepository.settingFlow3
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            true
        )
    val thirdSetting: StateFlow<Boolean> = preferencesRepository.settingFlow4
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            true
        )
    val fourthSetting: StateFlow<Boolean> = preferencesRepository.settingFlow5
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            true
        )
}
