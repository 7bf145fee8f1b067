/*
 * Copies each conversations emission from the preferences repository into the owner's UI state.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

/**
 * Delegate: collects the conversations flow from PreferencesRepository.
 */
class StateCollector(private val owner: app.viewmodel.MainViewModel) {

    suspend fun collectState() {
        // This call suspends until the flow completes or the coroutine is cancelled.
        owner.preferencesRepository.conversations.collect { conversations ->
            owner.uiState.update { it.copy(conversations = conversations) }
        }
    }
}
