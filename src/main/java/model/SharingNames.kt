package model

/** Une invitation de partage familial (document de « family_links »). */
typealias SharingInvitation = app.model.RdvRequest

/** Une demande de rendez-vous à un médecin (document de « rdv_requests »). */
typealias ConsultationRequest = app.model.Appointment

/** Un partage avec un médecin (document de « data_sharing »). */
typealias ConfirmationItem = app.sync.DataShare

/** Les états d'une invitation de partage familial, tels que AlertFirestoreSource les écrit. */
object InvitationStatus {
    const val PENDING = "PENDING"
    const val REJECTED = "REFUSED"
}
