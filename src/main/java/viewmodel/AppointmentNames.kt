package viewmodel

// Les écrans des rendez-vous et du partage familial (MessagingUi) nomment ainsi les view models et
// leurs états : ce sont ceux de app.viewmodel.

/** Le view model des rendez-vous. */
typealias AppointmentsViewModel = app.viewmodel.AppointmentState

typealias AppointmentsUiState = app.viewmodel.RendezVousUiState

/** Le formulaire de demande de rendez-vous à un médecin. */
typealias AppointmentForm = app.viewmodel.BookAppointmentState

/** Le formulaire d'ajout d'un rendez-vous local. */
typealias ReminderForm = app.viewmodel.AddRendezVousState

/** Un rendez-vous local. */
typealias AppointmentItem = com.branerex.data.entity.RendezVousEntity

typealias SharingViewModel = app.viewmodel.FamilyViewModel

typealias SharingUiState = app.viewmodel.FamilyUiState
