/*
 * Suspends while forwarding each emitted theme mode preference to a MetricStateUpdater for this
 * view model.
 */
package app.viewmodel

internal suspend fun MainViewModel.collectThemeMode() {
    preferencesRepository.themeMode.collect(MetricStateUpdater(this, 5))
}
