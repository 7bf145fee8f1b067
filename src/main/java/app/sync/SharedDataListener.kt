/*
 * Streams the profiles of patients linked to the signed-in user through data_sharing documents
 * whose medecinUid matches that user's uid. Each snapshot's patient ids go to a SessionFetcher,
 * launched in the shared scope, which sends its profile list into this same producer.
 */
package app.sync

import app.model.UserProfile
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

class SharedDataListener(private val scope: SessionScope) : suspend (ProducerScope<List<UserProfile>>) -> Unit {
    suspend fun ProducerScope<List<UserProfile>>.observe() {
        val medecinUid = scope.auth.currentUser?.uid
        if (medecinUid.isNullOrBlank()) {
            trySend(emptyList())
            close()
            return
        }

        val registration = scope.firestore.collection("data_sharing")
            .whereEqualTo("medecinUid", medecinUid)
            .addSnapshotListener { snapshot, _ ->
                val ids = snapshot?.documents?.mapNotNull { doc -> doc.getString("patientUid") }?.distinct().orEmpty()
                if (ids.isEmpty()) {
                    trySend(emptyList())
                    return@addSnapshotListener
                }
                scope.launch { SessionFetcher(ids, this@observe, scope).fetch() }
            }

        // Keeps the producer open until it is closed, then removes the snapshot listener.
        awaitClose { registration.remove() }
    }

    /** callbackFlow runs the listener as its producer block (ObserveSessionsJob). */
    override suspend fun invoke(producer: ProducerScope<List<UserProfile>>) = producer.observe()
}
