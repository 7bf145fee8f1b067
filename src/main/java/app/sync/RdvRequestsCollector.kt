package app.sync

import app.model.Appointment
import app.model.UserRole
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Listens to the current user's appointment requests, filtered by the doctor or patient uid
 * depending on the user's role, until the channel is closed.
 */
internal class RdvRequestsCollector(private val repository: ConversationFlows) {
    suspend fun ProducerScope<Any?>.collectRequests() {
        // With no signed-in user, an empty list is sent and the channel closed, so collectors
        // finish instead of waiting.
        val uid = repository.authRepository.currentUid()
            ?: run { trySend(emptyList<Appointment>()); close(); return }
        val profile = try {
            repository.authRepository.currentProfile()
        } catch (e: Exception) {
            close(e); return
        }
        val field = if (profile?.role == UserRole.MEDECIN) "medecinUid" else "patientUid"
        val listenerReg = repository.firestore.collection("rdv_requests")
            .whereEqualTo(field, uid)
            .addSnapshotListener(QuerySnapshotListener(this, 0))
        // This suspends until the channel closes, then removes the Firestore listener so no more
        // snapshots arrive.
        awaitClose { listenerReg.remove() }
    }
}
