/*
 * Starts a booking request for one doctor in the view model's coroutine scope, passing the
 * caller's callback wrapped in a SuccessCallback built with 1 and the view model.
 */
package app.ui.screens

import androidx.lifecycle.viewModelScope
import app.concurrent.SuccessCallback
import app.model.UserProfile
import app.viewmodel.MessagerieViewModel
import app.viewmodel.submitRequest
import kotlinx.coroutines.launch

internal class BookingSubmitAction(
    private val viewModel: MessagerieViewModel,
    private val doctor: UserProfile,
    private val callback: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Wraps the caller's callback before the request is started.
        val onResult = SuccessCallback(1, viewModel, callback)
        // launch returns at once, so invoke reports nothing itself; the outcome reaches the caller
        // only through onResult.
        viewModel.viewModelScope.launch { viewModel.submitRequest(doctor, onResult) }
    }
}
