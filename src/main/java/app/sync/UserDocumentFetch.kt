/*
 * Fetches one user's Firestore document once, suspending until the read finishes.
 */
package app.sync

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.tasks.await

class UserDocumentFetch(
    private val holder: AuthRepository,
    private val userId: String
) {
    suspend fun fetch(): DocumentSnapshot {
        // await() throws if the get task fails.
        return holder.firestore.collection("users").document(userId).get().await()
    }
}
