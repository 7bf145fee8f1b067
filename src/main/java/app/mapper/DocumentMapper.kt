package app.mapper

import app.model.Appointment
import com.google.firebase.Timestamp
import kotlin.reflect.KClass

/** Lecture des documents Firestore en valeurs de l'application. */
object DocumentMapper {

    /**
     * Une demande de rendez-vous ("rdv_requests") : les champs écrits par saveAppointment et la
     * réponse du médecin. Firestore rend les entiers en Long ; la durée est ramenée à un Int.
     */
    fun toAppointment(id: String, data: Map<String, Any?>): Appointment = Appointment(
        id = id,
        patientUid = data["patientUid"] as? String ?: "",
        patientName = data["patientName"] as? String ?: "",
        medecinUid = data["medecinUid"] as? String ?: "",
        medecinName = data["medecinName"] as? String ?: "",
        dateTime = data["dateTime"] as? String ?: "",
        date = (data["date"] as? Number)?.toLong() ?: 0L,
        duration = (data["duration"] as? Number)?.toInt() ?: 0,
        motif = data["motif"] as? String ?: "",
        type = data["type"] as? String ?: "",
        status = data["status"] as? String ?: "EN_ATTENTE",
        response = data["response"] as? String ?: "",
        createdAt = data["createdAt"] as? Timestamp,
        respondedAt = data["respondedAt"] as? Timestamp,
    )

    /** La classe Java d'une référence de classe Kotlin. */
    fun <T : Any> toJavaClass(type: KClass<T>): Class<T> = type.java
}
