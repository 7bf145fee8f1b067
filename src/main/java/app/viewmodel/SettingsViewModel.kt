package app.viewmodel

/** The settings screens name the settings view model and its state so. */
typealias SettingsViewModel = MainViewModel
typealias SettingsState = SettingsUiState
