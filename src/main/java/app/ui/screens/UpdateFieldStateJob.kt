package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.viewmodel.CommunityUiState
import app.viewmodel.CommunityViewModel
import kotlinx.coroutines.flow.update

class UpdateFieldStateJob(
    private val uiState: MutableState<CommunityUiState>,
    private val repository: SnackbarHostState,
    private val stateFlow: CommunityViewModel,
) {
    suspend operator fun invoke() {
        // Shows the pending error once, then clears it from the view model state.
        val field = uiState.value.error ?: return
        repository.showSnackbar(field)
        // showSnackbar suspends until the snackbar is dismissed or times out, so the error is
        // cleared only afterwards; cancellation before then leaves it pending.
        stateFlow._uiState.update { it.copy(error = null) }
    }
}
