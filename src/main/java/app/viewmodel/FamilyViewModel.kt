package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.AlertFirestoreSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

data class FamilyUiState(
    val isLoading:  Boolean = true,
    val patients:   List<User>       = emptyList(),
    val relatives:  List<FamilyLink> = emptyList(),
    val isInviting: Boolean          = false,
    val message:    String?          = null,
    val error:      String?          = null
)

class FamilyViewModel(
    internal val familyRepository: AlertFirestoreSource
) : ViewModel() {

    internal val _uiState = MutableStateFlow(FamilyUiState())
    val uiState: StateFlow<FamilyUiState> = _uiState.asStateFlow()

    init {
        // Launched separately so a long-running observeHistory cannot hold up the sentRequests
        // collector below.
        viewModelScope.launch { familyRepository.observeHistory() }
        // Each emission replaces relatives, newest createdAt first; isLoading stays true until the
        // first emission arrives.
        viewModelScope.launch { familyRepository.sentRequests.collect { requests ->
            _uiState.update { state ->
                state.copy(
                    isLoading = false,
                    relatives = requests
                        .sortedByDescending { it.createdAt.toDate() }
                )
            }
        }}
    }
}
