/*
 * Shows the dashboard state's error, if there is one, in a long snackbar and then clears it.
 */
package app.ui.screens

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import app.viewmodel.DashboardUiState
import app.viewmodel.DataSharingViewModel
import kotlinx.coroutines.flow.update

/** Affiche l'erreur courante dans un snackbar long puis l'efface de l'état. */
suspend fun profileLoadCoroutine(
    selectionState: U.X_2<*>,
    client: SnackbarHostState,
    target: DataSharingViewModel,
) {
    val error = (selectionState.value as DashboardUiState).error ?: return
    client.showSnackbar(error, duration = SnackbarDuration.Long)
    // This runs only after showSnackbar returns, so if the coroutine is cancelled earlier the
    // error stays in the state.
    target._uiState.update { it.copy(error = null) }
}
