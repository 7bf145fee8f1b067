/*
 * Passes medecinId and response to conversationFlows.addMedecinRequest, then tries to add a
 * matching calendar event, then refreshes the state. A failed calendar insert is only logged,
 * while a failure in the request or the refresh puts the exception message into uiState.error.
 */
package app.viewmodel

import android.util.Log
import app.ui.DbUtil
import kotlinx.coroutines.flow.update

class CalendarAddMedecin(
    private val viewModel: AppointmentState,
    private val medecinId: String,
    private val response: String,
) {
    suspend fun run() {
        try {
            viewModel.conversationFlows.addMedecinRequest(medecinId, response)
            // runCatching stops a calendar error from skipping the refresh or being shown as the
            // request's error.
            runCatching { addCalendarEventForAppointment() }
                .onFailure {
                    Log.w("RendezVousVM", "calendar add failed (medecin)", it)
                }
            viewModel.refresh()
        } catch (e: Exception) {
            viewModel.uiState.update {
                it.copy(
                    error =
                        e.message,
                )
            }
        }
    }

    private fun addCalendarEventForAppointment() {
        val state = viewModel.uiState.value
        // Looks up the current appointmentRequests by id. If nothing matches, no event is added
        // and nothing is logged.
        val match = state.appointmentRequests.firstOrNull { it.id == medecinId } ?: return
        val motif = match.motif
        val patientName = match.patientName
        // Capped at 120 characters, so a long patient name is cut off.
        val title = "Consultation : $patientName".take(120)
        val details =
            buildString {
                // A blank motif or response line is left out, so the details always end with the
                // patient line.
                if (!motif.isBlank()) {
                    append("Motif : ")
                    append(motif)
                    append('\n')
                }
                if (!response.isBlank()) {
                    append("Reponse : ")
                    append(response)
                    append('\n')
                }
                append("Patient : ")
                append(patientName)
            }
        val rdvTimestamp = match.date
        // Calendar events last at least 15 minutes
        val defaultDuration =
            if (match.duration < 15) {
                15
            } else {
                match.duration
            }
        val rowId =
            DbUtil.addCalendarEvent(
                viewModel.context,
                medecinId,
                title,
                rdvTimestamp,
                defaultDuration,
                details,
                "Cabinet medical",
            )
        Log.d("RendezVousVM", "Calendar add (medecin) for $medecinId: $rowId")
    }
}
