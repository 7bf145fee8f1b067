/*
 * Emits the profiles shared with the signed-in patient, as a Firestore query on that patient's
 * active data_sharing records feeds SharedDataListener until the producer closes.
 */
package app.sync

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun produceSharedData(producer: ProducerScope<List<doctor>>, repository: CloudFileRepository) {
    val patientUid = repository.session.medecin?.let { (it as PatientSelectionImpl).info.uid }
    // Without a signed-in patient there is nothing to listen to.
    if (patientUid.isNullOrBlank()) {
        producer.trySend(emptyList())
        producer.close()
        return
    }

    val registration = repository.firestore.collection("data_sharing")
        .whereEqualTo("patientUid", patientUid)
        .whereEqualTo("isActive", true)
        .addSnapshotListener(SharedDataListener(producer, repository))

    // Suspending here keeps the listener delivering; closing or cancelling the producer removes
    // the registration.
    producer.awaitClose { registration.remove() }
}
