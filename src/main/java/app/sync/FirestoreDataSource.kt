package app.sync

import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import java.util.Date

/**
 * Source de données Firestore : compte des patients et publication de messages dans le canal
 * communautaire.
 */
class FirestoreDataSource(val firestore: FirebaseFirestore) {

    /** Nombre de comptes patients (rôle PATIENT). Retourne 0 en cas d'erreur. */
    suspend fun countPatients(): Int = runCatching {
        // This fetches every matching document just to count them. Any failure, including a denied
        // read, returns 0, the same as no patients.
        firestore.collection("users").whereEqualTo("role", "PATIENT").get().await().size()
    }.getOrDefault(0)

    /** Nombre de membres de la communauté : tous les comptes, patients et médecins. */
    suspend fun getCommunityMembersCount(): Result<Int> = runCatching {
        firestore.collection("users").get().await().size()
    }

    /** Publie [content] dans la collection globale « community_messages ». Retourne l'id Firestore du message. */
    suspend fun postCommunityMessage(
        userId: String,
        userName: String,
        content: String
    ): Result<String> = runCatching {
        // add assigns a generated document id. The timestamp comes from the device clock, not
        // server time.
        firestore.collection("community_messages").add(
            mapOf(
                "userId" to userId,
                "userName" to userName,
                "content" to content,
                "timestamp" to Timestamp(Date())
            )
        ).await().id
    }
}
