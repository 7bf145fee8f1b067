package app.viewmodel

import app.sync.CloudFile
import app.sync.CloudFileRepository
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Un lot de fichiers reçus : ceux apparus dans le dossier du compte depuis le lot précédent. */
class SharedFilesPayload(val data: List<CloudFile>)

/**
 * Les fichiers qu'un autre compte dépose dans le dossier du compte connecté (users/{uid}/files,
 * avec senderUid, écrits par uploadFile), lot par lot, tant que le flux est suivi.
 */
fun CloudFileRepository.observeSharedFiles(): Flow<SharedFilesPayload> = callbackFlow {
    val uid = auth.currentUser?.uid
    if (uid.isNullOrBlank()) {
        close()
        return@callbackFlow
    }
    val seen = mutableSetOf<String>()
    val registration = firestore.collection("users").document(uid).collection("files")
        .addSnapshotListener { snapshot, _ ->
            val added = snapshot?.documents.orEmpty()
                .filter { doc -> doc.getString("senderUid") != null && seen.add(doc.id) }
                .mapNotNull { doc ->
                    val url = doc.getString("url") ?: return@mapNotNull null
                    CloudFile(doc.getString("name").orEmpty(), url, doc.getLong("size") ?: 0L, doc.getLong("uploadedAt") ?: 0L)
                }
            trySend(SharedFilesPayload(added))
        }
    awaitClose { registration.remove() }
}
