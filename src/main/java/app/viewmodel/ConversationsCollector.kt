/*
 * Keeps the UI state's conversations in step with each list the repository emits.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun ChatViewModel2.collectConversations() {
    repository.conversations.collect { conversations -> _uiState.update { it.copy(conversations = conversations) } }
}
