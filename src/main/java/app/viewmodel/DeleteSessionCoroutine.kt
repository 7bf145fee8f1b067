/*
 * Deletes a session through the view model's repository, then either refreshes the session list or
 * starts a new session; any exception from these steps is logged, not rethrown.
 */
package app.viewmodel

import android.util.Log
import kotlinx.coroutines.CoroutineScope

class DeleteSessionCoroutine(
    private val viewModel: ChatbotViewModel,
    private val sessionId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repo = viewModel.repository
        try {
            repo.deleteSession(sessionId)
            // Another session is still open and it is not the one just deleted.
            if (repo.currentSession != null && sessionId != viewModel.mutableState.value.currentSessionId) {
                viewModel.refreshSessions()
            } else {
                // Reached when no session is open after the deletion or the deleted session was
                // the current one.
                viewModel.startNewSession()
            }
        } catch (e: Exception) {
            Log.e("ChatbotViewModel", "Erreur suppression session", e)
        }
    }
}
