package R

import app.collect.CollectAction
import app.stream.Stream
import app.data.SessionHolder

class CollectJob(
    private val repository: SessionHolder,
    private val flow: Stream,
) {
    // Collects the holder's events with an action bound to [flow].
    suspend fun collect() {
        // Each event is handed to the one CollectAction built for this call.
        repository.events.collect(CollectAction(flow, 1))
    }
}
