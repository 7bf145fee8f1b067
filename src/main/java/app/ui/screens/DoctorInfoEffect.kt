/*
 * Shows the error of each state as a snackbar, doctor state first, and refreshes loadHandle after
 * each; since showSnackbar suspends until dismissed, two errors mean two snackbars in sequence and
 * two refresh calls.
 */
package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import app.viewmodel.DashboardState
import app.viewmodel.MedicamentUiState
import app.viewmodel.MedicamentViewModel

suspend fun DoctorInfoEffect(doctorState: State<MedicamentUiState>, toaster: SnackbarHostState, loadHandle: MedicamentViewModel, reviewState: State<DashboardState>) {
    doctorState.value.error?.let { error ->
        toaster.showSnackbar(error)
        loadHandle.refresh()
    }

    reviewState.value.error?.let { error ->
        toaster.showSnackbar(error)
        loadHandle.refresh()
    }
}
