package app.sync

import app.mapper.RdvRequestMapper
import app.model.RdvRequest
import com.google.firebase.Timestamp
import java.util.Date
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

/** Un lien familial (document de « family_links ») : le patient (owner) et son aidant. */
typealias FamilyLink = RdvRequest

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

    /** Suit les liens reçus tant que l'appelant n'est pas annulé ; une erreur de Firestore y met fin en étant levée. */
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
                    close(error)
                    return@addSnapshotListener
                }
                trySend(snapshot?.documents.orEmpty().mapNotNull { doc ->
                    doc.data?.let { RdvRequestMapper.fromMap(it + ("id" to doc.id)) }
                })
            }
        awaitClose { registration.remove() }
    }

    /** Les changements des liens où le compte connecté est l'aidant, une liste à chaque changement. */
    @Suppress("UNCHECKED_CAST")
    fun observeAidantLinks(): Flow<List<FamilyLink>> = callbackFlow<Any?> { FamilyAidantLinkCollector(this@AlertFirestoreSource).collect(this) } as Flow<List<FamilyLink>>

    /** Accepte l'invitation dont le code est l'identifiant du lien : le compte connecté en devient l'aidant. */
    suspend fun acceptInvitation(code: String): Result<Unit> = runCatching {
        val uid = auth.currentUid() ?: error("Non connecte")
        val ref = firestore.collection("family_links").document(code.trim())
        if (!ref.get().await().exists()) error("Invitation introuvable")
        ref.update(mapOf("aidantUid" to uid, "status" to "ACCEPTED")).await()
        Unit
    }

    /**
     * Invite l'aidant dont le compte porte [email] ([aidantNom] : le nom donné par le patient, sinon
     * celui de son compte) : le lien l'attend parmi les patients qu'il aide.
     */
    suspend fun createInvitation(email: String, aidantNom: String): Result<String> = runCatching {
        val uid = auth.currentUid() ?: error("Non connecte")
        val nom = auth.getCurrentProfile()?.let { "${it.prenom} ${it.nom}".trim() }.orEmpty()
        val aidant = firestore.collection("users").whereEqualTo("email", email.trim()).get().await().documents.firstOrNull()
            ?: error("Aucun compte pour $email")
        val aidantNomCompte = listOf(aidant.getString("prenom"), aidant.getString("nom")).filterNot { it.isNullOrBlank() }.joinToString(" ")
        val ref = firestore.collection("family_links").document()
        ref.set(mapOf(
            "id" to ref.id, "ownerUid" to uid, "ownerNom" to nom, "aidantUid" to aidant.id, "aidantEmail" to email.trim(),
            "aidantNom" to aidantNom.trim().ifBlank { aidantNomCompte }, "status" to "PENDING", "createdAt" to Timestamp(Date())
        )).await()
        ref.id
    }

    suspend fun refuseInvitation(linkId: String): Result<Unit> = setStatus(linkId, "REFUSED")

    suspend fun activateLink(linkId: String): Result<Unit> = setStatus(linkId, "ACCEPTED")

    /** Le patient connecté retire l'accès de son aidant [aidantUid]. */
    suspend fun revokeHelper(aidantUid: String): Result<Unit> = runCatching {
        for (link in linksWith("ownerUid", auth.currentUid(), "aidantUid", aidantUid)) setStatus(link.id, "REVOKED").getOrThrow()
    }

    /** L'aidant connecté supprime son lien au patient [ownerUid]. */
    suspend fun deleteLink(ownerUid: String): Result<Unit> = runCatching {
        for (link in linksWith("aidantUid", auth.currentUid(), "ownerUid", ownerUid)) link.reference.delete().await()
    }

    private suspend fun linksWith(field: String, value: String?, otherField: String, other: String) =
        firestore.collection("family_links").whereEqualTo(field, value ?: error("Non connecte")).whereEqualTo(otherField, other).get().await().documents

    private suspend fun setStatus(linkId: String, status: String): Result<Unit> = runCatching {
        firestore.collection("family_links").document(linkId).update(mapOf("status" to status)).await()
        Unit
    }
}
