package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.viewmodel.AuthUiState
import app.viewmodel.AuthViewModel

/**
 * Shows the pending error in a snackbar, then clears it from the view model's state.
 */
internal fun loadStateCoroutine2(
    state: State<AuthUiState>,
    snackbarHostState: SnackbarHostState,
    viewModel: AuthViewModel,
): suspend CoroutineScope.() -> Unit = {
    val text = state.value.error
    if (text != null) {
        // showSnackbar suspends until the snackbar is dismissed, so the error is cleared only
        // after display. If cancelled first, it stays set.
        snackbarHostState.showSnackbar(text)
        // Only the error field is reset, and the rest of the auth state is kept.
        viewModel.uiState.update { it.copy(error = null) }
    }
}
