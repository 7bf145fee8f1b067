/*
 * Suspends while forwarding each emitted language preference to a MetricStateUpdater for this view
 * model.
 */
package app.viewmodel

internal suspend fun MainViewModel.collectLanguage() {
    preferencesRepository.language.collect(MetricStateUpdater(this, 6))
}
