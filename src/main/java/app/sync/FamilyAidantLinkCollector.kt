/*
 * Streams the family_links documents whose aidantUid is the current user into a producer channel,
 * using a Firestore snapshot listener that is removed when the channel closes. With no uid or a
 * blank one, it sends one empty list and closes.
 */
package app.sync

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class FamilyAidantLinkCollector(
    private val repository: AlertFirestoreSource,
) {
    suspend fun collect(scope: ProducerScope<Any?>) {
        val aidantUid = repository.auth.currentUid?.takeIf { it.isNotBlank() }
        if (aidantUid == null) {
            scope.trySend(emptyList<Any?>())
            scope.close()
            return
        }
        val registration = repository.firestore.collection("family_links")
            .whereEqualTo("aidantUid", aidantUid)
            .addSnapshotListener(QuerySnapshotListener(scope, 3))
        scope.awaitClose {
            ListenerHandle(registration, 3).invoke()
        }
    }
}
