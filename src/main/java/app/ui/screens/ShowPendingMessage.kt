package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update
import app.viewmodel.PatientEditUiState
import app.viewmodel.ContactRepository as PatientEditViewModel

/** Affiche le message en attente de l'édition du patient, puis l'efface de l'état. */
suspend fun showPendingMessage(
    uiState: State<PatientEditUiState>,
    snackbarHostState: SnackbarHostState,
    viewModel: PatientEditViewModel
) {
    val message = uiState.value.error ?: return
    // The message is cleared only after the snackbar is dismissed, since showSnackbar suspends
    // until then; cancellation leaves it pending.
    snackbarHostState.showSnackbar(message)
    viewModel.mutableUiState.update { it.copy(error = null) }
}
