package app.sync

import app.model.UserProfile
import app.model.UserRole
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await

/**
 * Lecture et écriture de documents d'une collection Firestore. Lors d'une fusion, le champ
 * « lastModified » le plus récent l'emporte document par document.
 */
class FirestoreCollectionSource(private val firestore: FirebaseFirestore) {

    /** Les documents de [path], chacun avec son id sous « id ». */
    suspend fun loadCollection(path: String): List<Map<String, Any?>> =
        firestore.collection(path).get().await().documents.mapNotNull { doc ->
            doc.data?.let { it + ("id" to doc.id) }
        }

    @JvmName("writeDocument")
    suspend fun writeDocument(collection: String, id: String, data: Map<String, Any?>): Result<Unit> = runCatching {
        firestore.collection(collection).document(id).set(data, SetOptions.merge()).await()
        Unit
    }

    /**
     * Fusionne la version locale et la version distante de [id] : la plus récente (lastModified)
     * l'emporte, les champs absents de l'une sont pris dans l'autre. Écrit et retourne le résultat.
     */
    @JvmName("mergeDocuments")
    suspend fun mergeDocuments(
        collection: String,
        id: String,
        local: Map<String, Any?>,
        remote: Map<String, Any?>?
    ): Result<Map<String, Any?>> = runCatching {
        val localModified = (local["lastModified"] as? Number)?.toLong() ?: 0L
        val remoteModified = (remote?.get("lastModified") as? Number)?.toLong() ?: -1L
        val merged = if (remote == null) local
        else if (localModified >= remoteModified) remote + local
        else local + remote
        firestore.collection(collection).document(id).set(merged, SetOptions.merge()).await()
        merged
    }

    /** Les rendez-vous d'un patient dans le cloud : users/{patientUid}/rendez_vous. */
    private fun rendezVous(patientUid: String) =
        firestore.collection("users").document(patientUid).collection("rendez_vous")

    /** Change un champ d'un rendez-vous du patient [patientUid]. */
    suspend fun updateField(patientUid: String, id: String, field: String, value: Any?): Result<Unit> = runCatching {
        rendezVous(patientUid).document(id)
            .set(mapOf(field to value, "lastModified" to System.currentTimeMillis()), SetOptions.merge()).await()
        Unit
    }

    /** Supprime un rendez-vous du patient [patientUid]. */
    suspend fun deleteDocument(patientUid: String, id: String): Result<Unit> = runCatching {
        rendezVous(patientUid).document(id).delete().await()
        Unit
    }

    /** Les comptes médecins, pour le choix du médecin d'une demande de rendez-vous. */
    suspend fun load(): List<UserProfile> =
        firestore.collection("users").whereEqualTo("role", UserRole.MEDECIN.name).get().await()
            .documents.mapNotNull { UserProfile.fromDocument(it) }
}
