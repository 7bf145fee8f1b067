/*
 * SyncProfileCoroutine is a suspending action. It returns at once when contextState's
 * MealsUiState, imported as DocumentState, has no errorMessage. Otherwise it suspends on R.r2_2.b
 * with that message and the syncRepository, and only after that call returns does it clear
 * errorMessage in pendingState.uiState.
 */
package app.ui.screens

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.viewmodel.ConfirmationController
import app.viewmodel.MealsUiState as DocumentState

class SyncProfileCoroutine(
    val syncRepository: R.r2_2,
    val contextState: U.X_2<*>,
    val pendingState: ConfirmationController,
) : suspend (m7.E_2) -> Unit {
    override suspend fun invoke(scope: m7.E_2) {
        val message = (contextState.value as DocumentState).errorMessage ?: return
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            R.r2_2.b(syncRepository, message, 2, continuation, 6)
        }
        // Clear the shown message from the state
        val stateFlow = pendingState.uiState
        // Each attempt rereads the value and copies it with errorMessage set to null, looping
        // until stateFlow.g returns true.
        while (true) {
            val value = stateFlow.value
            val updated = (value as DocumentState).copy(errorMessage = null)
            if (stateFlow.g(value, updated)) {
                break
            }
        }
    }
}
