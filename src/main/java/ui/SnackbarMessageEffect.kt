package ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import state.MainUiState
import state.MainViewModel

/** Shows the pending message of the UI state in a snackbar, then clears it. */
internal fun snackbarMessageEffect(
    uiState: State<MainUiState>,
    snackbarHostState: SnackbarHostState,
    viewModel: MainViewModel,
): suspend CoroutineScope.() -> Unit = effect@{
    val message = uiState.value.message ?: return@effect
    snackbarHostState.showSnackbar(message)
    // showSnackbar suspends until the snackbar is dismissed, so the message is cleared only
    // afterwards. Cancellation leaves it set.
    viewModel.mutableUiState.update { it.copy(message = null) }
}
