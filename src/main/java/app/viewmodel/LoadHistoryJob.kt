/*
 * Loads chat history into the chatbot view model. It shows the first listed session, else a
 * restored session, else an empty conversation, keeping the repository's current session id in
 * step. The shown messages then seed reprendreDiscussion and the summary is loaded; an exception
 * is logged and only clears the loading flag.
 */
package app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update

class LoadHistoryJob(private val viewModel: ChatbotViewModel) {

    suspend operator fun invoke() {
        try {
            viewModel.uiState.update { it.copy(isLoading = true) }

            // Charger la première session
            val sessions = viewModel.chatRepository.getSessions()
            if (sessions.isNotEmpty()) {
                // The first listed session is used; which one that is depends on the order
                // getSessions returns.
                val latest = sessions.first()
                // Set before reading messages, so the repository and the UI agree on the current
                // session.
                viewModel.chatRepository.currentSessionId = latest.id
                val messages = viewModel.chatRepository.getMessages(latest.id)
                if (messages.isNotEmpty()) {
                    viewModel.uiState.update { it.copy(
                        messages = messages,
                        isLoading = false,
                        messageCount = messages.size,
                        sessions = sessions,
                        currentSessionId = latest.id,
                        currentSessionTitle = latest.title
                    ) }
                } else {
                    // An empty session keeps the old messages and count while still switching the
                    // session shown.
                    viewModel.uiState.update { it.copy(
                        isLoading = false,
                        sessions = sessions,
                        currentSessionId = latest.id,
                        currentSessionTitle = latest.title
                    ) }
                }
            } else {
                // Sinon, tenter de restaurer la session
                val restored = viewModel.chatRepository.restoreSession()
                if (restored) {
                    // The id is read after restoring; a null id gives an empty message list.
                    val sessionId = viewModel.chatRepository.currentSessionId
                    val messages = if (sessionId != null) {
                        viewModel.chatRepository.getMessages(sessionId)
                    } else emptyList()
                    val sessions = viewModel.chatRepository.getSessions()
                    // When the restored messages are empty the old messages stay, but the count
                    // still becomes zero.
                    viewModel.uiState.update { it.copy(
                        messages = if (messages.isNotEmpty()) messages else it.messages,
                        isLoading = false,
                        messageCount = messages.size,
                        sessions = sessions,
                        currentSessionId = viewModel.chatRepository.currentSessionId,
                        currentSessionTitle = "Discussion précédente"
                    ) }
                } else {
                    // No discussion for this account: one of the account held before (sign-out) is not kept.
                    viewModel.chatRepository.currentSessionId = null
                    viewModel.uiState.update { it.copy(messages = emptyList(), isLoading = false, messageCount = 0, currentSessionId = null) }
                }
            }
            // The discussion shown (none: the welcome) makes the context and history sent next.
            viewModel.reprendreDiscussion(viewModel.uiState.value.messages)

            viewModel.summary = viewModel.chatRepository.loadSummary()

        } catch (e: Exception) {
            Log.e("ChatbotViewModel", "Erreur chargement historique", e)
            // If an earlier step threw, reprendreDiscussion and the summary load are skipped.
            viewModel.uiState.update { it.copy(isLoading = false) }
        }
    }
}
