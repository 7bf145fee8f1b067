/*
 * Runs one edit transaction on the DataStore from getDataStore2, passing the mutable preferences
 * to ClearPendingUpdateAction(2, null).
 */
package app.viewmodel

import androidx.datastore.preferences.core.edit
import app.sync.ClearPendingUpdateAction
import app.sync.getDataStore2

class InitialDataLoad(
    private val viewModel: DataSharingViewModel,
) {
    suspend fun run() {
        getDataStore2(viewModel.preferencesRepository.context).edit(
            { ClearPendingUpdateAction(2, null).invoke(it, null) },
        )
    }
}
