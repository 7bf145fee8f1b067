package app.sync

import com.google.firebase.firestore.Query
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Listens to the last 50 meals (repas) in real-time.
 *
 * Emits the current list of repas as soon as data arrives from Firestore.
 */
class MealsListener(private val repository: JournalSyncSource) {
    /**
     * Creates a Firestore snapshot listener on the meals sub-collection:
     *   `users/{uid}/repas` — ordered by `timestamp` descending, limited to 50.
     *
     * Emits an empty list and closes if no user id is available.
     *
     * @return A [Flow] emitting lists of [MealFirestore] objects (newest first, max 50).
     *         The listener is removed when the flow is closed.
     */
    operator fun invoke(): Flow<List<MealFirestore>> = callbackFlow {
        // The uid is read once per collection, so a later sign-in needs a new collection.
        val uid = repository.account.getUid()
        if (uid == null) {
            // no user: emit an empty list and finish
            trySend(emptyList())
            // callbackFlow fails if its block returns while the channel is still open, so it must
            // be closed before returning.
            close()
            return@callbackFlow
        }
        val listener = repository.firestore
            .collection("users").document(uid).collection("repas")
            .orderBy("timestamp", Query.Direction.DESCENDING).limit(50)
            .addSnapshotListener { snap, err ->
                if (err != null) {
                    // Closing with the error passes it to collectors, and awaitClose still removes
                    // the listener.
                    close(err)
                    return@addSnapshotListener
                }
                // A null snapshot emits an empty list, and documents that map to null are dropped.
                val data = snap?.documents?.mapNotNull { it.toObject(MealFirestore::class.java) } ?: emptyList()
                trySend(data)
            }
        // This keeps the producer alive until the collector stops, then unregisters from
        // Firestore.
        awaitClose { listener.remove() }
    }
}
