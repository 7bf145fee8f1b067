/*
 * Shows a success snackbar when the observed meal state reports a saved meal, then resets
 * mealSaved in the controller's uiState.
 */
package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.viewmodel.ConfirmationController
import app.viewmodel.MealsUiState as MealUiState
import kotlinx.coroutines.flow.update

class MealSaveEffect(
    val snackbarHostState: SnackbarHostState,
    val mealState: MutableState<MealUiState>,
    val viewModel: ConfirmationController
) {
    suspend fun run() {
        if (!mealState.value.mealSaved) return

        snackbarHostState.showSnackbar("Repas enregistre avec succes !")
        // showSnackbar suspends until the snackbar is dismissed or times out, so the flag is reset
        // only after the message has gone.
        viewModel.uiState.update { it.copy(mealSaved = false) }
    }
}
