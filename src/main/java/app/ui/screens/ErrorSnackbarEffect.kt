package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.viewmodel.FamilyUiState
import app.viewmodel.FamilyViewModel

// Shows the pending error in the snackbar, then clears it from the view model's state.
internal suspend fun errorSnackbarEffect(uiState: MutableState<FamilyUiState>, snackbarHostState: SnackbarHostState, viewModel: FamilyViewModel) {
    // With no pending error, nothing is shown.
    val error = uiState.value.error ?: return
    // The error is cleared only after this suspending call returns.
    snackbarHostState.showSnackbar("\u26A0 $error")
    val mutableStateFlow = viewModel.uiStateFlow
    while (true) {
        val value = mutableStateFlow.value
        // Retries until no concurrent write intervened, so that write's fields survive.
        if (mutableStateFlow.compareAndSet(value, value.copy(error = null))) {
            return
        }
    }
}
