/*
 * Runs RdvMapper.edit on the data store from the preferences context with a
 * MarkMessagerieOnboardingSeen action.
 */
package app.viewmodel

import app.mapper.RdvMapper
import app.sync.MarkMessagerieOnboardingSeen
import app.sync.getDataStore2

internal suspend fun PreferencesViewModel.preferencesLoadCoroutine() {
    RdvMapper.edit(getDataStore2(preferencesRepository.context), MarkMessagerieOnboardingSeen(2, null))
}
