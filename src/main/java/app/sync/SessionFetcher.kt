package app.sync

import app.model.UserProfile
import kotlinx.coroutines.channels.ProducerScope

class SessionFetcher(
    private val sessionIds: List<String>,
    private val collector: ProducerScope<List<UserProfile>>,
    private val scope: SessionScope,
) {
    suspend fun fetch() {
        // Failed lookups are skipped rather than aborting the whole batch
        val profiles = sessionIds.mapNotNull { runCatching { scope.authRepository.getUserProfileOrNull(it) }.getOrNull() }
        // trySend never suspends; if the channel is full or closed, this batch is dropped.
        collector.trySend(profiles)
    }
}
