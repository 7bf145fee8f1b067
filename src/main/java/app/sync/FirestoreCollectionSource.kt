package app.sync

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
}
