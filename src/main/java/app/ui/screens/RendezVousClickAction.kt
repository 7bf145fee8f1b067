/*
 * Implements Function0, so an instance can serve as a no-argument click callback. invoke chooses
 * ConfirmAppointment or RendezVousDeleter from action and launches it in viewModelScope with the
 * appointment's rendezVous, so the work outlives the click and is cancelled with the view model.
 */
package app.ui.screens

import androidx.lifecycle.viewModelScope
import com.branerex.data.entity.RendezVousAvecPatient
import app.viewmodel.AppointmentState
import app.viewmodel.ConfirmAppointment
import app.viewmodel.RendezVousDeleter
import kotlinx.coroutines.launch

/**
 * Click action on an appointment item: [action] 0 launches [ConfirmAppointment], any other value [RendezVousDeleter].
 */
class RendezVousClickAction(
    val viewModel: AppointmentState,
    val appointment: RendezVousAvecPatient,
    val action: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (action) {
            0 -> {
                val rendezVous = appointment.rendezVous
                // Both branches pass null first; launch returns without waiting for the block to
                // finish.
                viewModel.viewModelScope.launch(block = ConfirmAppointment(null, rendezVous, viewModel))
            }
            else -> {
                val rendezVous = appointment.rendezVous
                viewModel.viewModelScope.launch(block = RendezVousDeleter(null, rendezVous, viewModel))
            }
        }
    }
}
