package app.viewmodel

import app.sync.MarkDashboardOnboardingSeen
import app.sync.getDataStore2
import app.mapper.RdvMapper

/**
 * Applies a preferences update on the app's DataStore.
 *
 * @receiver PreferencesViewModel settings and cache control coordinator.
 */
internal suspend fun PreferencesViewModel.refreshDoctors() {
    RdvMapper.edit(
        getDataStore2(preferencesRepository.context),
        MarkDashboardOnboardingSeen(2, null),
    )
}
