package app.viewmodel

import androidx.datastore.preferences.core.edit
import app.sync.MarkGlucoseOnboardingSeen
import app.sync.getDataStore2

internal suspend fun PreferencesViewModel.preferencesSyncCoroutine() {
    // Marks the glucose onboarding as seen in one DataStore edit transaction.
    getDataStore2(preferencesRepository.context).edit(MarkGlucoseOnboardingSeen)
}
