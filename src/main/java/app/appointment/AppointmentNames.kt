package app.appointment

/** Une demande de rendez-vous à un médecin, sous le nom que lit la carte de demande. */
typealias Appointment = app.model.Appointment

/** Les états d'une demande, tels qu'ils sont écrits dans « rdv_requests ». */
object AppointmentStatus {
    const val PENDING = "EN_ATTENTE"
}
