package app.sync

import app.model.Appointment
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

/**
 * Demandes de rendez-vous entre patients et médecins, documents de "rdv_requests" : le patient
 * (patientUid, patientName) demande au médecin (medecinUid, medecinName) un rendez-vous à une date
 * (dateTime en ISO-8601 local, date en millisecondes), d'une durée en minutes, pour un motif et un
 * type ; status passe de EN_ATTENTE à ACCEPTEE avec la réponse du médecin.
 */
class ConversationFlows(
    val firestore: FirebaseFirestore,
    val authRepository: AuthRepository,
    private val doctorReviewRepository: DoctorReviewRepository,
) {
    /** Les demandes de l'utilisateur connecté (reçues par un médecin, envoyées par un patient), tenues à jour. */
    @Suppress("UNCHECKED_CAST")
    val appointmentRequests: Flow<List<Appointment>> = callbackFlow<Any?> {
        with(RdvRequestsCollector(this@ConversationFlows)) { collectRequests() }
    }.map { it as List<Appointment> }

    /** Le patient connecté demande un rendez-vous au médecin [doctorUid] ; la demande attend sa réponse. */
    suspend fun saveAppointment(
        doctorUid: String,
        doctorName: String,
        dateTime: String,
        duration: Int,
        motif: String,
        type: String,
    ) {
        val uid = authRepository.currentUserId() ?: error("Connexion requise.")
        val patient = authRepository.getCurrentProfile()
        val date = LocalDateTime.parse(dateTime).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        firestore.collection("rdv_requests").add(
            mapOf(
                "patientUid" to uid,
                "patientName" to (patient?.displayName ?: ""),
                "medecinUid" to doctorUid,
                "medecinName" to doctorName,
                "dateTime" to dateTime,
                "date" to date,
                "duration" to duration,
                "motif" to motif,
                "type" to type,
                "status" to "EN_ATTENTE",
                "response" to "",
                "createdAt" to Timestamp(Date()),
            )
        ).await()
    }

    /** Le médecin accepte la demande [requestId], avec sa réponse au patient. */
    suspend fun addMedecinRequest(requestId: String, response: String) {
        firestore.collection("rdv_requests").document(requestId)
            .update("status", "ACCEPTEE", "response", response, "respondedAt", Timestamp(Date()))
            .await()
    }
}
