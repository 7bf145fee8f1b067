/*
 * Shows the validations state's error in a snackbar with the default duration, then sets it to
 * null through mutableUiState once showSnackbar returns. A null error returns at once.
 */
package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import app.viewmodel.ValidationViewModel
import app.viewmodel.ValidationsUiState
import kotlinx.coroutines.flow.update

/** Affiche l'erreur courante dans le snackbar puis l'efface de l'état. */
suspend fun submitStateCoroutine(
    selectionState: U.X_2<*>,
    client: SnackbarHostState,
    target: ValidationViewModel,
) {
    val error = (selectionState.value as ValidationsUiState).error ?: return
    client.showSnackbar(error)
    target.mutableUiState.update { it.copy(error = null) }
}
