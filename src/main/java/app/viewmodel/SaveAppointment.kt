/*
 * Validates the booking form and marks it as submitting. It then hands the appointment to
 * conversationFlows and, on success, closes the dialog and resets the form. Any exception becomes
 * the form's error.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update
import java.time.LocalDateTime

/**
 * Validates the booking form and saves the appointment.
 *
 * @receiver AppointmentState booking state holder with UI state access.
 */
private suspend fun AppointmentState.saveAppointment() {
    try {
        val state = bookState.value
        // Whitespace-only values count as blank, so both fields need real text.
        if (state.selectedMedecinUid.isBlank() || state.motif.isBlank()) {
            bookState.update {
                it.copy(error = "Médecin et motif sont obligatoires")
            }
            return
        }
        bookState.update {
            it.copy(error = null, isSubmitting = true)
        }

        // toString yields ISO-8601 local date-time text with no zone.
        val dateTime = LocalDateTime.of(state.date, state.heure)

        conversationFlows.saveAppointment(
            doctorUid = state.selectedMedecinUid,
            doctorName = state.selectedMedecinNom,
            dateTime = dateTime.toString(),
            duration = state.duree,
            motif = state.motif.trim(),
            type = state.type
        )

        rendezVousState.update {
            it.copy(showBookDialog = false, bookSuccess = true)
        }
        bookState.value = BookAppointmentState()
    } catch (e: Exception) {
        // Clearing isSubmitting lets the user retry after a failure.
        bookState.update { it.copy(error = e.message, isSubmitting = false) }
    }
}
