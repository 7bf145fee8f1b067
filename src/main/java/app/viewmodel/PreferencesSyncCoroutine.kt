/*
 * Runs RdvMapper.edit on the data store from the preferences context with a
 * MarkGlucoseOnboardingSeen action.
 */
package app.viewmodel

import app.mapper.RdvMapper
import app.sync.MarkGlucoseOnboardingSeen
import app.sync.getDataStore2

internal suspend fun PreferencesViewModel.preferencesSyncCoroutine() {
    RdvMapper.edit(getDataStore2(preferencesRepository.context), MarkGlucoseOnboardingSeen(2, null))
}
