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
) {
    // The appointment screens (MessagingUi) read the same state under these names: the request form
    // is the one to a doctor (book), the reminder form the local appointment's (add).
    val message: String? get() = error
    val saved: Boolean get() = addSuccess
    val deleted: Boolean get() = bookSuccess
    val showForm: Boolean get() = showBookDialog
    val formOptions: List<UserProfile> get() = availableMedecins
    val showReminderForm: Boolean get() = showAddDialog
    val reminderOptions: List<PatientOption> get() = patientOptions
}
