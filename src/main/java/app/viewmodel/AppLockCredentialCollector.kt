/*
 * Collects the app-lock credential flow into a MetricStateUpdater for this view model.
 */
package app.viewmodel

internal suspend fun collectAppLockCredential(viewModel: MainViewModel) {
    viewModel.preferencesRepository.appLockCredential.collect(MetricStateUpdater(viewModel, 4))
}
