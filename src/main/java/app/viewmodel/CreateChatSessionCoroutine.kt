/*
 * Starts a fresh chatbot conversation by storing a new session and clearing the remembered advice,
 * patient context and analysis chat, then pointing the UI state at the new session and reloading
 * the session list.
 */
package app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update

class CreateChatSessionCoroutine(
    private val viewModel: ChatbotViewModel
) {
    suspend fun create() {
        try {
            val sessionId = viewModel.chatRepository.createSession("Nouvelle discussion")
            viewModel.lastAdvice = ""
            viewModel.patientContext = ""
            viewModel.analysisRepository.reinitialiserChat()
            viewModel.mutableState.update {
                it.copy(
                    currentSessionId = sessionId,
                    currentSessionTitle = "Nouvelle discussion"
                )
            }
            viewModel.refreshSessions()
        } catch (e: Exception) {
            // Any exception is only logged, so the UI state update and the refresh are skipped if
            // an earlier step throws.
            Log.e("ChatbotViewModel", "Erreur création session", e)
        }
    }
}
