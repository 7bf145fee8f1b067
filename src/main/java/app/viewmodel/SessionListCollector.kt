/*
 * Receives each list of recipient profiles from a flow and merges it into the history view model's
 * UI state in one update. The current selection is kept while a profile with the same id is still
 * in the list. Otherwise the first profile, or null, is selected, and the recipient name follows
 * that selection. Both kind branches apply the same update.
 */
package app.viewmodel

import app.model.UserProfile
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class SessionListCollector(
    private val viewModel: HistoryViewModel,
    private val kind: Int,
) : FlowCollector<List<UserProfile>> {
    override suspend fun emit(value: List<UserProfile>) {
        when (kind) {
            0 -> {
                viewModel.uiState.update { currentState ->
                    val currentSelected = currentState.selectedRecipient
                    // Matching is by id, so the old selected object is kept even if the new list
                    // holds a changed copy of it.
                    val newSelectedProfile = if (currentSelected != null && value.any { it.id == currentSelected.id }) {
                        currentSelected
                    } else {
                        value.firstOrNull()
                    }
                    
                    currentState.copy(
                        recipients = value,
                        selectedRecipient = newSelectedProfile,
                        recipientName = newSelectedProfile?.name ?: value.firstOrNull()?.name ?: currentState.recipientName
                    )
                }
            }
            else -> {
                viewModel.uiState.update { currentState ->
                    val currentSelected = currentState.selectedRecipient
                    val newSelectedProfile = if (currentSelected != null && value.any { it.id == currentSelected.id }) {
                        currentSelected
                    } else {
                        value.firstOrNull()
                    }
                    
                    currentState.copy(
                        recipients = value,
                        selectedRecipient = newSelectedProfile,
                        recipientName = newSelectedProfile?.name ?: value.firstOrNull()?.name ?: currentState.recipientName
                    )
                }
            }
        }
    }
}
