/*
 * Writes the chosen theme mode into a preferences DataStore, reached through the context of the
 * MainViewModel's preferences repository.
 */
package app.viewmodel

import androidx.datastore.preferences.core.edit
import app.sync.ThemeMode
import app.sync.ThemeModeEdit
import app.sync.getDataStore2

class SaveThemeModeJob(
    private val viewModel: MainViewModel,
    private val mode: ThemeMode,
) {
    /**
     * DataStore's edit suspends until the change has been written.
     */
    suspend fun run() {
        val client = getDataStore2(viewModel.preferencesRepository.context)
        val transform = ThemeModeEdit(mode, null)
        // DataStore applies the transform's changes as one atomic update.
        client.edit(transform)
    }
}
