/*
 * Immutable form state for booking an appointment; defaults pick tomorrow at 09:00, a duree of 30,
 * type CONSULTATION, and no doctor or error.
 */
package app.viewmodel

import java.time.LocalDate
import java.time.LocalTime

data class BookAppointmentState(
    val selectedMedecinUid: String = "",
    val selectedMedecinNom: String = "",
    val date: LocalDate = LocalDate.now().plusDays(1),
    val heure: LocalTime = LocalTime.of(9, 0),
    val duree: Int = 30,
    val motif: String = "",
    val type: String = "CONSULTATION",
    val error: String? = null,
    val isSubmitting: Boolean = false,
)
