/*
 * Starts removal of a sharing link in the view model's scope, using ownerUid for caseIndex 0 and
 * aidantUid otherwise, then clears sharingState.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.model.RdvRequest
import app.viewmodel.DeleteLinkContinuation
import app.viewmodel.FamilyViewModel
import app.viewmodel.RevokeHelperContinuation
import kotlinx.coroutines.launch

/** Removes a sharing link (as owner or as helper) and closes the confirmation dialog. */
class SharingRevokeAction(@JvmField val viewModel: FamilyViewModel, @JvmField val uids: RdvRequest, @JvmField val sharingState: MutableState<Any?>, @JvmField val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val uid = uids.ownerUid
                viewModel.viewModelScope.launch(block = DeleteLinkContinuation(viewModel, uid, null))
                // launch returns at once, so sharingState is cleared before the removal finishes,
                // whatever its outcome.
                sharingState.value = null
            }
            else -> {
                val uid = uids.aidantUid
                viewModel.viewModelScope.launch(block = RevokeHelperContinuation(viewModel, uid, null))
                sharingState.value = null
            }
        }
        return Unit
    }

}
