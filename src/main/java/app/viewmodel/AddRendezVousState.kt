/*
 * Immutable form state for adding an appointment, with an error text that can also be read under a
 * second name.
 */
package app.viewmodel

import com.branerex.data.entity.TypeRendezVous
import java.time.LocalDate
import java.time.LocalTime

data class AddRendezVousState(
    val selectedPatientId: Long = 0L,
    val titre: String = "",
    val date: LocalDate = LocalDate.now().plusDays(1),
    val heure: LocalTime = LocalTime.of(9, 0),
    val duree: Int = 30,
    val type: TypeRendezVous = TypeRendezVous.CONSULTATION,
    val lieu: String = "",
    val notes: String = "",
    val error: String? = null
) {
    /** L'erreur du formulaire, sous le nom que lit l'éditeur. */
    val message: String? get() = error
}
