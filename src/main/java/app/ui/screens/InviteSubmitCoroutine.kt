/*
 * Reacts to an appointment UI state. When addSuccess is set, it shows a success snackbar and calls
 * onAddHandled only after showSnackbar returns. Otherwise it does nothing.
 */
package app.ui.screens

import androidx.compose.material3.SnackbarHostState as r2_2
import U.X_2
import app.viewmodel.RendezVousUiState as AppointmentUiState
import app.viewmodel.AppointmentState as AppointmentViewModel

class InviteSubmitCoroutine(
    val snackbarHostState: r2_2,
    val inviteState: X_2<*>,
    val inviteRepository: AppointmentViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {

        if ((inviteState.value as AppointmentUiState).addSuccess) {
            snackbarHostState.showSnackbar("Rendez-vous ajout\u00e9 avec succ\u00e8s")
            inviteRepository.onAddHandled()
        }

    }
}
