package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update
import app.viewmodel.JournalUiState
import app.viewmodel.JournalViewModel

/** Affiche le message en attente du journal, puis l'efface de l'état. */
suspend fun showAndClearMessage(
    uiState: State<JournalUiState>,
    snackbarHostState: SnackbarHostState,
    viewModel: JournalViewModel
) {
    val message = uiState.value.error ?: return
    // showSnackbar suspends until the snackbar is dismissed, so the message is cleared only
    // afterwards; if cancelled first, it stays pending.
    snackbarHostState.showSnackbar(message)
    viewModel.mutableState.update { it.copy(error = null) }
}
