package app.viewmodel

import app.sync.DoctorsRefreshBlock
import app.sync.getDataStore2
import z4.b_2

/**
 * Applies a preferences update on the app's DataStore.
 *
 * @receiver PreferencesViewModel settings and cache control coordinator.
 */
internal suspend fun PreferencesViewModel.refreshDoctors() {
    b_2.u(
        getDataStore2(preferencesRepository.context),
        DoctorsRefreshBlock(2, null),
    )
}
