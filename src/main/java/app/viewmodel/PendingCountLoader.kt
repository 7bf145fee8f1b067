package app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update

/**
 * Delegate: loads the pending sync count.
 */
class PendingCountLoader(private val owner: app.viewmodel.DataSharingViewModel) {

    suspend fun load() {
        try {
            val count = owner.pendingOperationDao.pendingCount()
            owner.mutableUiState.update { state ->
                state.copy(pendingSyncCount = count)
            }
        } catch (e: Exception) {
            // On failure pendingSyncCount keeps its previous value; the error is only logged,
            // never shown.
            Log.w("DashboardVM", "Failed to load pending sync count", e)
        }
    }
}
