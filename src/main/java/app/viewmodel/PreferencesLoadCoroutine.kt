package app.viewmodel

import androidx.datastore.preferences.core.edit
import app.sync.MarkMessagerieOnboardingSeen
import app.sync.getDataStore2

internal suspend fun PreferencesViewModel.preferencesLoadCoroutine() {
    getDataStore2(preferencesRepository.context).edit(MarkMessagerieOnboardingSeen)
}
