package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import app.viewmodel.DocumentUiState
import app.viewmodel.ReportViewModel
import kotlinx.coroutines.flow.update

/** Affiche l'erreur courante dans le snackbar puis l'efface de l'état. */
suspend fun fieldUpdateCoroutine(
    selectionState: U.X_2<*>,
    client: SnackbarHostState,
    target: ReportViewModel,
) {
    // Returns without a snackbar when there is no error, and a state of another type throws.
    val error = (selectionState.value as DocumentUiState).error ?: return
    client.showSnackbar(error)
    // Runs only after showSnackbar returns, so a cancelled display leaves the error set.
    target.uiState.update { it.copy(error = null) }
}
