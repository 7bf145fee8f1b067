package app.viewmodel

import app.mapper.RdvMapper
import app.sync.MarkDashboardOnboardingSeen
import app.sync.getDataStore2

/**
 * Modifie les préférences enregistrées dans le DataStore.
 */
suspend fun DataSharingViewModel.syncData() {
    // Writes through the DataStore from getDataStore2; nothing is returned to the caller.
    RdvMapper.edit(preferencesRepository.context.getDataStore2(), MarkDashboardOnboardingSeen(2, null))
}
