package app.viewmodel

import app.sync.MarkReportsOnboardingSeen
import app.sync.getDataStore2
import app.mapper.RdvMapper

/**
 * Applies a preferences update on the app's DataStore.
 *
 * @receiver PreferencesViewModel settings and cache control coordinator.
 */
internal suspend fun PreferencesViewModel.refreshSession() {
    // Both update arguments are fixed here, so every call applies the same update.
    RdvMapper.edit(
        getDataStore2(preferencesRepository.context),
        MarkReportsOnboardingSeen(2, null),
    )
}
