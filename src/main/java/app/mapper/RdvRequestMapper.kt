package app.mapper

import app.model.RdvRequest
import com.google.firebase.Timestamp
import java.util.Date

/** Lecture des liens familiaux ("family_links"). */
object RdvRequestMapper {

    /** Un lien sans statut est en attente ; sans date de création, il prend l'heure de lecture. */
    fun fromMap(data: Map<String, Any?>): RdvRequest = RdvRequest(
        id = data["id"] as? String ?: "",
        ownerUid = data["ownerUid"] as? String ?: "",
        ownerName = data["ownerNom"] as? String ?: "",
        aidantUid = data["aidantUid"] as? String ?: "",
        aidantEmail = data["aidantEmail"] as? String ?: "",
        viewerName = data["aidantNom"] as? String ?: "",
        status = data["status"] as? String ?: "PENDING",
        createdAt = data["createdAt"] as? Timestamp ?: Timestamp(Date()),
    )
}
