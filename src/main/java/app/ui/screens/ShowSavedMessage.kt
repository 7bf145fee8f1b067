package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import app.viewmodel.JournalUiState

/** Signale par un snackbar qu'une entrée du journal a été sauvegardée. */
suspend fun showSavedMessage(snackbarHostState: SnackbarHostState, uiState: State<JournalUiState>) {
    // isSaved is not reset here, so each call while it stays true shows the snackbar again.
    if (uiState.value.isSaved) {
        snackbarHostState.showSnackbar("Entr\u00e9e sauvegard\u00e9e")
    }
}
