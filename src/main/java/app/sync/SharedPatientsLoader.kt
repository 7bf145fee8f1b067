package app.sync

import kotlinx.coroutines.channels.ProducerScope

private suspend fun loadSharedPatients(uids: List<String>, collector: ProducerScope<List<UserProfile>>, repository: CloudFileRepository) {
    // Lookups that fail are skipped; only the profiles that loaded are emitted.
    val allResults = uids.mapNotNull { uid ->
        runCatching { repository.authRepository.getUserProfileOrNull(uid) }.getOrNull()
    }
    // trySend does not suspend, so a closed or full channel drops this list.
    collector.trySend(allResults)
}
