/*
 * Handles a click on a confirmation item by launching work in the view model's scope for the
 * item's medecinUid. Kind 0 runs a RequestAccessJob, and any other kind calls
 * refuseRequestContinuation. The class is itself a () -> Unit, so it can be passed straight as a
 * click callback.
 */
package app.ui.screens

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import model.ConfirmationItem
import app.viewmodel.refuseRequestContinuation
import app.viewmodel.RequestAccessJob
import app.viewmodel.SharingViewModel

internal class MedecinActionHandler(
    private val viewModel: SharingViewModel,
    private val userSession: ConfirmationItem,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val medecinUid = userSession.medecinUid
                viewModel.viewModelScope.launch { RequestAccessJob(viewModel, medecinUid).run() }
            }
            else -> {
                val medecinUid = userSession.medecinUid
                viewModel.viewModelScope.launch { viewModel.refuseRequestContinuation(medecinUid) }
            }
        }
    }
}
