package app.sync

import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import java.util.Date

/** Un lien familial (document de « family_links ») : le patient (owner) et son aidant. */
data class FamilyLink(
    val id: String,
    val ownerUid: String,
    val aidantUid: String,
    val aidantEmail: String,
    val aidantNom: String,
    val status: String,
    val createdAt: Timestamp
)

/**
 * Liens familiaux et alertes partagées avec les aidants : les invitations envoyées par le compte
 * connecté et celles qu'il a reçues, suivies en direct.
 */
class AlertFirestoreSource(
    val firestore: FirebaseFirestore,
    val auth: AuthRepository
) {
    /** Les invitations envoyées par le compte connecté (ownerUid), à nouveau après chaque changement. */
    val sentRequests: Flow<List<FamilyLink>> = links("ownerUid")

    private val _receivedLinks = MutableStateFlow<List<FamilyLink>>(emptyList())

    /** Les liens où le compte connecté est l'aidant, tenus à jour par [observeHistory]. */
    val receivedLinks: StateFlow<List<FamilyLink>> = _receivedLinks.asStateFlow()

    /** Suit les liens reçus tant que l'appelant n'est pas annulé. */
    suspend fun observeHistory() {
        links("aidantUid").collect { _receivedLinks.value = it }
    }

    private fun links(field: String): Flow<List<FamilyLink>> = callbackFlow {
        val uid = auth.currentUid()?.takeIf { it.isNotBlank() }
        if (uid == null) {
            trySend(emptyList())
            close()
            return@callbackFlow
        }
        val registration = firestore.collection("family_links").whereEqualTo(field, uid)
            .addSnapshotListener { snapshot, error ->
                if (error != null) {
                    trySend(emptyList())
                    return@addSnapshotListener
                }
                trySend(snapshot?.documents.orEmpty().mapNotNull { doc ->
                    val d = doc.data ?: return@mapNotNull null
                    FamilyLink(
                        id = doc.id,
                        ownerUid = d["ownerUid"] as? String ?: "",
                        aidantUid = d["aidantUid"] as? String ?: "",
                        aidantEmail = d["aidantEmail"] as? String ?: "",
                        aidantNom = d["aidantNom"] as? String ?: "",
                        status = d["status"] as? String ?: "PENDING",
                        createdAt = d["createdAt"] as? Timestamp ?: Timestamp(Date())
                    )
                })
            }
        awaitClose { registration.remove() }
    }
}
