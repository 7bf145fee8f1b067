/*
 * Deletes the document with the given request id from the rdv_requests Firestore collection,
 * suspending until the task finishes.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await

/**
 * Delegate: deletes a rendez-vous request document from Firestore.
 */
class RdvRequestDeleter(private val owner: app.viewmodel.AppointmentState, private val requestId: String) {

    suspend fun delete() {
        try {
            owner.conversationFlows.firestore.collection("rdv_requests").document(requestId).delete().await();
        } catch (e: Exception) {
            // Failures are shown through the owner's error field and not rethrown.
            owner.uiState.update { it.copy(error = e.message) }
        }
    }
}
