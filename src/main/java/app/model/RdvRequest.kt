package app.model

import com.google.firebase.Timestamp
import java.util.Date

/**
 * Un lien familial, document de la collection "family_links" : le patient qui partage ses données
 * (owner) et l'aidant qui les suit. status vaut "PENDING" tant que l'aidant n'a pas répondu.
 */
data class RdvRequest(
    @JvmField val id: String = "",
    @JvmField val ownerUid: String = "",
    /** Le nom du patient, montré à l'aidant. */
    @JvmField val ownerName: String = "",
    @JvmField val aidantUid: String = "",
    @JvmField val aidantEmail: String = "",
    /** Le nom de l'aidant, montré au patient. */
    @JvmField val viewerName: String = "",
    @JvmField val status: String = "PENDING",
    @JvmField val createdAt: Timestamp = Timestamp(Date()),
) {
    /** Les uid de l'aidant et du patient, sous les noms que lisent les clés de liste. */
    val aidantId: String get() = aidantUid
    val ownerId: String get() = ownerUid

    /** L'identifiant du lien (le document), sous le nom que lisent les actions de la carte. */
    val uid: String get() = id

    /** Le patient suivi et la date du lien, sous les noms que lit la carte de partage. */
    val name: String get() = ownerName
    val subtitle: String get() = "Depuis le " + java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.FRANCE).format(createdAt.toDate())

    /** Le lien est actif une fois l'invitation acceptée. */
    val active: Boolean get() = status == "ACCEPTED"
}
