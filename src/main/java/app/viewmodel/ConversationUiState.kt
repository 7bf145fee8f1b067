/*
 * Describes the state of a conversation screen: its messages, the draft text, loading and sending
 * flags, any error, and the current user and conversation.
 */
package app.viewmodel

import app.model.PatientConversation

data class ConversationUiState(
    val messages: List<Any> = emptyList(),
    val inputText: String = "",
    val isLoading: Boolean = false,
    val isSending: Boolean = false,
    val error: String? = null,
    val currentUserId: String? = null,
    val currentConversation: PatientConversation? = null
)
