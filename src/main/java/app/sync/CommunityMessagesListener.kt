/*
 * Bridges a Firestore snapshot listener on community messages into a coroutine producer, sending
 * each non-null snapshot until the consumer closes the channel.
 */
package app.sync

import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class CommunityMessagesListener(private val repository: FirestoreDataSource) : suspend (ProducerScope<QuerySnapshot>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<QuerySnapshot>) {
        // Ascending order plus limit(200) watches only the 200 earliest messages by timestamp; a
        // null snapshot, as on a listener error, sends nothing.
        val registration: ListenerRegistration = repository.firestore.collection("community_messages").orderBy("timestamp", Query.Direction.ASCENDING).limit(200).addSnapshotListener { snapshot, _ ->
            snapshot?.let { scope.trySend(it) }
        }
        // Keep the listener alive until the flow is closed, then detach it
        scope.awaitClose { registration.remove() }
    }
}
