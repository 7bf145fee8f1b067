/*
 * Collects the conversation flow for conversationId, and clears isLoading on each emission or on
 * an error.
 */
package app.viewmodel

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

internal suspend fun ConversationViewModel.loadConversationJob() {
    messagerieRepository.getConversation(conversationId)
        .catch {
            _state.update { it.copy(isLoading = false) }
        }
        .collect { conversation ->
            _state.update { 
                // The first item becomes the current conversation; an empty emission sets it to
                // null.
                it.copy(
                    currentConversation = conversation.firstOrNull(),
                    isLoading = false
                ) 
            }
        }
}
