package app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Delegate: loads the pending sync count.
 */
class PendingCountLoader(
    private val owner: app.viewmodel.DataSharingViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /** Launched when sync is on; the continuation argument (null) is not used. */
    override suspend fun invoke(scope: CoroutineScope) = load()


    suspend fun load() {
        try {
            val count = owner.pendingOperationDao?.pendingCount() ?: return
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
