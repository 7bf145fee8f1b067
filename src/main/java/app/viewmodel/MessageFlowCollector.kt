package app.viewmodel

/**
 * Suspends for as long as the flow emits, passing each value to MetricStateUpdater.
 */
internal suspend fun MainViewModel.collectMessages() {
    preferencesRepository.themeMode.collect(MetricStateUpdater(this, 5))
}
