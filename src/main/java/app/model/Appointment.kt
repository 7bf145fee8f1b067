package app.model

import com.google.firebase.Timestamp

/**
 * Une demande de rendez-vous, document de la collection "rdv_requests" : le patient (patientUid,
 * patientName) demande au médecin (medecinUid, medecinName) un rendez-vous à dateTime (ISO-8601
 * local ; date en millisecondes), d'une durée en minutes, pour un motif et un type. status passe de
 * "EN_ATTENTE" à "ACCEPTEE", avec la réponse du médecin et l'heure de sa réponse.
 */
data class Appointment(
    val id: String = "",
    val patientUid: String = "",
    val patientName: String = "",
    val medecinUid: String = "",
    val medecinName: String = "",
    val dateTime: String = "",
    val date: Long = 0L,
    val duration: Int = 0,
    val motif: String = "",
    val type: String = "",
    val status: String = "EN_ATTENTE",
    val response: String = "",
    val createdAt: Timestamp? = null,
    val respondedAt: Timestamp? = null,
) {
    /** L'heure demandée, sous le nom que lisent les cartes de demande. */
    val scheduledAt: String get() = dateTime

    /** L'état de la demande, dans l'ordre en attente, acceptée, refusée. */
    val requestStatus: RequestStatus get() = RequestStatus.entries.firstOrNull { it.name == status } ?: RequestStatus.EN_ATTENTE
}

/** Les états d'une demande de rendez-vous, tels qu'ils sont écrits dans « rdv_requests ». */
enum class RequestStatus { EN_ATTENTE, ACCEPTEE, REFUSEE }
