/*
 * Switches the chat to another session: it points the repository at that session, loads its
 * messages and the session list, and publishes both in one state update. If any step throws, the
 * repository's session id is restored and loading is cleared.
 */
package app.viewmodel

import android.util.Log
import app.model.ChatMessage
import kotlinx.coroutines.flow.update

internal suspend fun AssistantViewModel.switchSessionContinuation(sessionId: String) {
        // Kept so the catch block can restore the repository to the session it was on.
        val previousSessionId = chatRepository.currentSessionId
        try {
            _uiState.update { it.copy(isLoading = true, showSessionsPanel = false) }
            chatRepository.currentSessionId = sessionId
            val loadedMessages = chatRepository.loadMessages(sessionId)
            reprendreDiscussion(loadedMessages)
            val sessions = chatRepository.listSessions()
            // When the id is not in the list, session is null and the title falls back to
            // Discussion.
            val session = sessions.firstOrNull { it.id == sessionId }
            userId = chatRepository.getCurrentUserId()
            val welcomeMsg = ChatMessage(
                content = "Bonjour. Je suis **ROLLY**, assistant clinique IA de GlucoNova.\n\nComment puis-je vous aider ?",
                isUser = false
            )
            // An empty session shows a single welcome message, while messageCount stays 0 because
            // it counts loadedMessages.
            _uiState.update {
                it.copy(
                    messages = loadedMessages.ifEmpty { listOf(welcomeMsg) },
                    isLoading = false,
                    currentSessionId = sessionId,
                    currentSessionTitle = session?.title ?: "Discussion",
                    messageCount = loadedMessages.size.toLong(),
                    sessions = sessions
                )
            }
        } catch (e: Exception) {
            Log.e("ChatbotViewModel", "Erreur switch session", e)
            chatRepository.currentSessionId = previousSessionId
            // Only isLoading is reset; messages stay as they were and the sessions panel stays
            // closed.
            _uiState.update { it.copy(isLoading = false) }
        }
    }
