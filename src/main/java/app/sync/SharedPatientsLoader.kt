package app.sync

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

private suspend fun loadSharedPatients(uids: List<String>, collector: ProducerScope<List<UserProfile>>, repository: CloudFileRepository) {
    // Lookups that fail are skipped; only the profiles that loaded are emitted.
    val allResults = uids.mapNotNull { uid ->
        runCatching { repository.authRepository.getUserProfileOrNull(uid) }.getOrNull()
    }
    // runCatching also catches a cancellation: a lookup cancelled by a newer state sends nothing.
    currentCoroutineContext().ensureActive()
    // trySend does not suspend, so a closed or full channel drops this list.
    collector.trySend(allResults)
}

/**
 * SharedDataListener sous la forme d'écoute que SharedDataFlowProducer donne aux partages actifs
 * d'un patient : à chaque état, les profils de leurs médecins ; sans partage, une liste vide.
 */
fun SharedDataListener(producer: ProducerScope<List<doctor>>, repository: CloudFileRepository): com.google.firebase.firestore.EventListener<com.google.firebase.firestore.QuerySnapshot> {
    // Un nouvel état annule les recherches du précédent, qui n'enverraient plus qu'une liste périmée.
    var lookups: Job? = null
    return com.google.firebase.firestore.EventListener { snapshot, _ ->
        val uids = snapshot?.documents?.mapNotNull { it.getString("medecinUid") }?.distinct().orEmpty()
        lookups?.cancel()
        if (uids.isEmpty()) producer.trySend(emptyList())
        else lookups = producer.launch { loadSharedPatients(uids, producer, repository) }
    }
}
