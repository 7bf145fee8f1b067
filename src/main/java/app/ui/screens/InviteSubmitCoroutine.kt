package app.ui.screens

import R.r2_2
import U.X_2
import app.viewmodel.AppointmentUiState
import app.viewmodel.AppointmentViewModel

class InviteSubmitCoroutine(
    val snackbarHostState: r2_2,
    val inviteState: X_2<*>,
    val inviteRepository: AppointmentViewModel
) {
    suspend operator fun invoke() {

        // The snackbar is shown and resetSuccess runs only when isSuccess is set. The reset
        // happens after the snackbar call returns.
        if ((inviteState.value as AppointmentUiState).isSuccess) {
            snackbarHostState.b("Rendez-vous ajout\u00e9 avec succ\u00e8s")
            inviteRepository.resetSuccess()
        }

    }
}
