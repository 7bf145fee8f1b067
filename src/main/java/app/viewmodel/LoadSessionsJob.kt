/*
 * Fetches the chatbot's sessions once and writes them, together with the repository's last sync
 * value, into the view model's state in a single update.
 */
package app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update

class LoadSessionsJob(
    private val viewModel: ChatbotViewModel,
) {
    suspend fun run() {
        try {
            val sessions = viewModel.repository.getSessions()
            viewModel.state.update { currentState ->
                currentState.copy(
                    sessions = sessions,
                    lastSync = viewModel.repository.lastSync
                )
            }
        } catch (e: Exception) {
            // A failure leaves the state unchanged and is only logged.
            Log.e("ChatbotViewModel", "Erreur chargement sessions", e)
        }
    }
}
