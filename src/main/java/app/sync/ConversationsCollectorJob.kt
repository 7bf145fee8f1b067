package app.sync

import app.model.UserRole
import com.google.firebase.firestore.Query
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Écoute en temps réel les conversations de l'utilisateur, filtrées selon son rôle
 * (médecin ou patient). Sans utilisateur connecté, émet une liste vide puis ferme le flux.
 */
suspend fun ChatRepository2.collectConversations(
    producer: ProducerScope<Any?>
) {
    val uid = authRepository.currentUserId()
    if (uid == null) {
        producer.trySend(emptyList<Any>())
        producer.close()
        return
    }
    val role = authRepository.userProfile()?.role
    // Any role other than MEDECIN, including a missing profile, filters by patientId.
    val field = if (role == UserRole.MEDECIN) "medecinId" else "patientId"
    // An equality filter combined with orderBy on another field requires a Firestore composite
    // index.
    val registration = firestore.collection("conversations")
        .whereEqualTo(field, uid)
        .orderBy("dernierMessageAt", Query.Direction.DESCENDING)
        .addSnapshotListener(QuerySnapshotListener(producer, 4))
    // Suspends until the flow is closed or cancelled, then runs the handle.
    producer.awaitClose(ListenerHandle(registration, 4))
}
