/*
 * Saves the activation flag through MainViewModel's preferences repository.
 */
package app.viewmodel

internal suspend fun MainViewModel.settingsSaver(activation: Boolean) {
    preferencesRepository.saveBoolean(activation)
}
