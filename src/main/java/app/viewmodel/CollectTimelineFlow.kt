/*
 * Copies each emitted conversation list into the main state until the flow ends.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun MainViewModel.collectTimelineFlow() {
    preferencesRepository.conversationRepository.collect { conversations ->
        _state.update { it.copy(conversations = conversations) }
    }
}
