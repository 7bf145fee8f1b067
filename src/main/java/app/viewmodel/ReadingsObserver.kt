/*
 * Subscribes to community messages through the repository listener and copies each emitted
 * snapshot into the view model's UI state as a list of messages, clearing the loading flag.
 */
package app.viewmodel

import app.sync.CommunityMessagesListener
import kotlinx.coroutines.flow.update

/**
 * Collects the community repository's flow and pushes each emission into the UI state.
 */
class ReadingsObserver(
    private val viewModel: CommunityViewModel
) {
    suspend fun run() {
        // A document missing a field still maps: absent strings become empty and an absent
        // timestamp becomes the epoch (Date(0)), so no message is dropped.
        p7.a0_2.f(CommunityMessagesListener(viewModel.communityRepository))
            .collect { readings ->
                viewModel._uiState.update { it.copy(messages = readings.documents.map { d -> CommunityMessage(d.id, d.getString("userId") ?: "", d.getString("userName") ?: "", d.getString("content") ?: "", d.getTimestamp("timestamp") ?: com.google.firebase.Timestamp(java.util.Date(0))) }, isLoading = false) }
            }
    }
}
