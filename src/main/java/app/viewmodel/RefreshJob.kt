package app.viewmodel

import androidx.datastore.preferences.core.edit
import app.sync.ThemeMode
import app.sync.SyncCoroutine
import app.sync.getDataStore2

class RefreshJob(
    private val viewModel: MainViewModel,
    private val config: ThemeMode,
) {
    suspend fun run() {
        val client = getDataStore2(viewModel.preferencesRepository.context)
        val fetcher = SyncCoroutine(config, null)
        // fetcher is the edit transform; DataStore applies its changes as one atomic update.
        client.edit(fetcher)
    }
}
