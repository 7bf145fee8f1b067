package app.viewmodel

import app.model.Appointment
import app.model.UserProfile

/**
 * Immutable snapshot of the appointment screen; callers replace it with copy(), as
 * CalendarAddMedecin does for error.
 */
data class RendezVousUiState(
    val rendezVous: List<Appointment>,
    val patientRendezVous: List<Appointment>,
    val appointmentRequests: List<Appointment>,
    val availableMedecins: List<UserProfile>,
    val filter: RdvFilter,
    val isLoading: Boolean,
    val error: String?,
    val showAddDialog: Boolean,
    val showBookDialog: Boolean,
    val addSuccess: Boolean,
    val bookSuccess: Boolean,
    val patientId: Long?,
    val isMedecin: Boolean,
    val patientOptions: List<PatientOption>
)
