/*
 * Wraps a SharedDataListener over the history repository in a callbackFlow and feeds each emitted
 * list to SessionListCollector kind 0.
 */
package app.viewmodel

import app.sync.SharedDataListener
import kotlinx.coroutines.flow.callbackFlow

class ObserveSessionsJob(
    private val viewModel: HistoryViewModel,
) {
    suspend fun run() {
        callbackFlow(SharedDataListener(viewModel.repository)).collect(
            SessionListCollector(viewModel, 0),
        )
    }
}
