package app.sync

import app.model.ConfirmationStatus
import app.model.UserProfile
import app.model.UserRole
import app.viewmodel.Meal
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

/**
 * Un partage (document de « data_sharing ») : le patient, le médecin, l'état de la demande et la
 * confirmation du patient. Actif quand il est accepté et confirmé.
 */
data class DataShare(
    val id: String,
    val patientUid: String,
    val patientNom: String,
    val medecinUid: String,
    val medecinNom: String,
    val status: ConfirmationStatus,
    val confirmed: Boolean,
    val message: String,
    val createdAt: Long,
    val updatedAt: Long
) {
    val isActive: Boolean get() = status == ConfirmationStatus.ACCEPTED && confirmed
}

/**
 * Partage des données d'un patient avec ses médecins (et sa famille) : demandes, acceptation,
 * révocation. Un document par lien dans « data_sharing » ; les profils viennent de « users ».
 */
class DataSharingRepository(
    private val firestore: FirebaseFirestore,
    private val authRepository: AuthRepository
) {
    private val shares get() = firestore.collection("data_sharing")

    /** Annuaire des médecins. */
    val api = MedecinDirectory()

    inner class MedecinDirectory {
        /** Les profils de rôle MEDECIN. */
        suspend fun fetchMedecins(): List<UserProfile> =
            firestore.collection("users").whereEqualTo("role", UserRole.MEDECIN.name).get().await()
                .documents.mapNotNull { UserProfile.fromDocument(it) }
    }

    private fun uid(): String = authRepository.currentUid() ?: error("Non connecte")

    private fun toShare(doc: DocumentSnapshot): DataShare? {
        if (!doc.exists()) return null
        return DataShare(
            id = doc.id,
            patientUid = doc.getString("patientUid") ?: "",
            patientNom = doc.getString("patientNom") ?: "",
            medecinUid = doc.getString("medecinUid") ?: "",
            medecinNom = doc.getString("medecinNom") ?: "",
            status = ConfirmationStatus.fromString(doc.getString("status")),
            confirmed = doc.get("confirmed") as? Boolean ?: false,
            message = doc.getString("message") ?: "",
            createdAt = doc.getLong("createdAt") ?: 0L,
            updatedAt = doc.getLong("updatedAt") ?: 0L
        )
    }

    private suspend fun sharesWhere(field: String, value: String): List<DataShare> =
        shares.whereEqualTo(field, value).get().await().documents.mapNotNull { toShare(it) }
            .sortedByDescending { it.updatedAt }

    private suspend fun name(uid: String): String =
        UserProfile.fromDocument(firestore.collection("users").document(uid).get().await())?.displayName ?: ""

    private suspend fun setStatus(shareId: String, status: ConfirmationStatus, confirmed: Boolean? = null): Result<Unit> = runCatching {
        val fields = mutableMapOf<String, Any>("status" to status.name, "updatedAt" to System.currentTimeMillis())
        confirmed?.let { fields["confirmed"] = it; fields["isActive"] = status == ConfirmationStatus.ACCEPTED && it }
        shares.document(shareId).update(fields).await()
        Unit
    }

    /** Crée un lien entre [patientUid] et [medecinUid]. */
    private suspend fun create(patientUid: String, medecinUid: String, status: ConfirmationStatus, confirmed: Boolean, message: String): Result<String> = runCatching {
        val now = System.currentTimeMillis()
        val ref = shares.document("${patientUid}_$medecinUid")
        if (toShare(ref.get().await())?.isActive == true) return@runCatching ref.id
        ref.set(mapOf(
            "patientUid" to patientUid, "patientNom" to name(patientUid),
            "medecinUid" to medecinUid, "medecinNom" to name(medecinUid),
            "status" to status.name, "confirmed" to confirmed, "isActive" to (status == ConfirmationStatus.ACCEPTED && confirmed), "message" to message,
            "createdAt" to now, "updatedAt" to now
        )).await()
        ref.id
    }

    // Côté patient

    /** Les liens du patient connecté. */
    suspend fun getPatientConsents(): List<DataShare> = sharesWhere("patientUid", uid())

    /** Les médecins du patient connecté, avec l'état de leur lien. */
    suspend fun getDoctorConfirmations(): List<DataShare> = getPatientConsents()

    /** Le patient connecté accorde l'accès à ses données au médecin [medecinUid]. */
    suspend fun requestAccess(medecinUid: String): Result<String> =
        create(uid(), medecinUid, ConfirmationStatus.ACCEPTED, true, "")

    suspend fun acceptRequest(requestId: String): Result<Unit> = setStatus(requestId, ConfirmationStatus.ACCEPTED, true)

    suspend fun refuseRequest(requestId: String): Result<Unit> = setStatus(requestId, ConfirmationStatus.REFUSED, false)

    suspend fun revokeAccess(shareId: String): Result<Unit> = setStatus(shareId, ConfirmationStatus.REVOKED, false)

    /** Réactive un lien révoqué ou refusé. */
    suspend fun link(shareId: String): Result<Unit> = setStatus(shareId, ConfirmationStatus.ACCEPTED, true)

    // Côté médecin

    /** Les liens du médecin connecté. */
    suspend fun getDoctorConsents(): List<DataShare> = sharesWhere("medecinUid", uid())

    suspend fun getConnections(): List<DataShare> = getDoctorConsents()

    /** Les liens du médecin connecté avec la réponse de chaque patient (en attente, acceptée, refusée, révoquée). */
    suspend fun getConfirmations(): List<DataShare> = getDoctorConsents()

    /** Les partages actifs reçus par le médecin connecté. */
    suspend fun getSharings(): List<DataShare> = getDoctorConsents().filter { it.isActive }

    /** Les patients liés au médecin connecté (lien accepté). */
    suspend fun getLinkedPatients(): List<DataShare> =
        getDoctorConsents().filter { it.status == ConfirmationStatus.ACCEPTED }

    /** Le médecin connecté demande l'accès aux données du patient [patientUid]. */
    suspend fun sendRequest(patientUid: String): Result<String> =
        create(patientUid, uid(), ConfirmationStatus.PENDING, false, "")

    /** Retire le patient [patientUid] de la liste du médecin connecté. */
    suspend fun removePatient(patientUid: String): Result<Unit> = runCatching {
        val me = uid()
        shares.whereEqualTo("medecinUid", me).whereEqualTo("patientUid", patientUid).get().await()
            .documents.forEach { it.reference.delete().await() }
    }

    // Opérations sur un lien

    suspend fun fetchShares(): List<DataShare> =
        (getPatientConsents() + getDoctorConsents()).distinctBy { it.id }

    /** Les demandes en attente reçues par le patient connecté. */
    suspend fun fetchRequests(): List<DataShare> = getPatientConsents().filter { it.status == ConfirmationStatus.PENDING }

    @JvmName("acceptShare")
    suspend fun acceptShare(shareId: String): Result<Unit> = acceptRequest(shareId)

    @JvmName("revokeShare")
    suspend fun revokeShare(shareId: String): Result<Unit> = revokeAccess(shareId)

    @JvmName("removeShare")
    suspend fun removeShare(shareId: String): Result<Unit> = runCatching {
        shares.document(shareId).delete().await()
        Unit
    }

    @JvmName("updateShare")
    suspend fun updateShare(shareId: String, fields: Map<String, Any>): Result<Unit> = runCatching {
        shares.document(shareId).update(fields + ("updatedAt" to System.currentTimeMillis())).await()
        Unit
    }

    /** Les liens [shareIds], lus un à un ; les absents sont omis. */
    @JvmName("keys")
    suspend fun keys(shareIds: Collection<String>): Result<List<DataShare>> = runCatching {
        shareIds.mapNotNull { toShare(shares.document(it).get().await()) }
    }

    /**
     * Les données partagées par le patient [patientUid] : son profil, lisible seulement par un
     * médecin dont le lien est actif.
     */
    suspend fun fetchSharedData(patientUid: String): UserProfile? {
        val me = uid()
        val share = toShare(shares.document("${patientUid}_$me").get().await())
        if (share?.isActive != true) return null
        return UserProfile.fromDocument(firestore.collection("users").document(patientUid).get().await())
    }

    /**
     * Les lectures de glycémie que le patient [patientUid] a sauvegardées (backups/{uid}/glucose), de
     * la plus récente à la plus ancienne, et ses repas analysés (users/{uid}/repas) ; rien sans lien
     * actif avec le médecin connecté.
     */
    suspend fun fetchSharedRecords(patientUid: String): Pair<List<Map<String, Any?>>, List<Meal>> {
        val share = toShare(shares.document("${patientUid}_${uid()}").get().await())
        if (share?.isActive != true) return emptyList<Map<String, Any?>>() to emptyList()
        val readings = firestore.collection("backups").document(patientUid).collection("glucose").get().await()
            .documents.mapNotNull { it.data }.sortedByDescending { it["dateHeure"] as? String }
        val meals = firestore.collection("users").document(patientUid).collection("repas").get().await()
            .documents.mapNotNull { it.toObject(MealFirestore::class.java)?.toMeal() }.sortedByDescending { it.date }
        return readings to meals
    }
}
