package app.viewmodel

import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * Each id change cancels the previous chat flow, so stale chats never overwrite newer ones.
 */
suspend fun PatientViewModel.collectChat() {
    // Follow the current conversation and switch to the newest one when it changes.
    _uiState
        .map { it.conversationId }
        .flatMapLatest { conversationId -> repository.getChat(conversationId) }
        .collect { chat ->
            _chatState.value = chat
        }
}
