/*
 * Shows the pending data-sharing message, then clears it in the view model's state so it is not
 * shown again. Does nothing when there is no message.
 */
package app.ui.screens

import R.FieldRepository
import app.state.MutableState2
import app.viewmodel.DataSharingUiState
import app.viewmodel.PatientListViewModel

suspend fun SuccessNotifier(
    dataSharingState: MutableState2<DataSharingUiState>,
    snackbarHostState: FieldRepository,
    viewModel: PatientListViewModel,
) {
    val message = dataSharingState.value.message ?: return
    snackbarHostState.showMessage(message)
    val flow = viewModel.mutableUiState
    // Retries until compare-and-set succeeds, so a change made between the read and the write is
    // not lost.
    while (true) {
        val current = flow.value
        if (flow.compareAndSet(current, current.copy(message = null))) break
    }
}
