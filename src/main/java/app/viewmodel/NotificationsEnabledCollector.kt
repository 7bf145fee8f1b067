/*
 * Suspends while forwarding each emitted notifications-enabled preference to a MetricStateUpdater
 * for this view model.
 */
package app.viewmodel

internal suspend fun MainViewModel.collectNotificationsEnabled() {
    preferencesRepository.notificationsEnabled.collect(MetricStateUpdater(this, 7))
}
