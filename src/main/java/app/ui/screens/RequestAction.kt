/*
 * A no-argument callback that acts on one Appointment according to kind. Kind 0 calls
 * handleRequestCallback with true, 1 calls deleteRdvRequest with an empty string, and any other
 * value calls it with only the id. Each call runs in a coroutine launched in viewModelScope, so
 * invoke returns before the work ends.
 */
package app.ui.screens

import androidx.lifecycle.viewModelScope
import app.model.Appointment
import app.viewmodel.AppointmentState
import kotlinx.coroutines.launch

class RequestAction(private val viewModel: AppointmentState, private val request: Appointment, private val kind: Int) :
    () -> Unit {
    override fun invoke() {
    when(kind) {
        0 -> {
            // The id is read before launching, so the coroutine captures just the id value.
            val id = request.id
            viewModel.viewModelScope.launch {
                viewModel.handleRequestCallback(id, true, "")
            }
        }
        1 -> {
            val reqId = request.id
            viewModel.viewModelScope.launch {
                viewModel.deleteRdvRequest(reqId, "")
            }
        }
        else -> {
            val reqId = request.id
            viewModel.viewModelScope.launch {
                viewModel.deleteRdvRequest(reqId)
            }
        }
    }


    }

}
