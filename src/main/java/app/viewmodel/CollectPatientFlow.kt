/*
 * Asks the messaging repository to load the conversation with this view model's id.
 */
package app.viewmodel

internal suspend fun ConversationViewModel.collectPatientFlow() {
    messagerieRepository.loadConversation(conversationId)
}
