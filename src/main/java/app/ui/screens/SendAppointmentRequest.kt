/*
 * A suspend function object the caller runs with a CoroutineScope: when the shared
 * RendezVousUiState reports bookSuccess, it shows a confirmation snackbar and then calls
 * onBookHandled on the view model; otherwise it returns at once.
 */
package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import app.viewmodel.AppointmentState
import app.viewmodel.RendezVousUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Affiche la confirmation d'envoi de la demande de rendez-vous, puis remet l'indicateur d'envoi à faux.
 */
class SendAppointmentRequest(
    val snackbarHostState: SnackbarHostState,
    val sharingState: State<RendezVousUiState>,
    val viewModel: AppointmentState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!sharingState.value.bookSuccess) {
            return
        }
        // showSnackbar suspends until the snackbar is dismissed, so onBookHandled runs only after
        // that.
        snackbarHostState.showSnackbar("Demande de rendez-vous envoy\u00e9e")
        viewModel.onBookHandled()
    }
}
