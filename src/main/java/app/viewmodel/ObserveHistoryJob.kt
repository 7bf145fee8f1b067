package app.viewmodel

import app.sync.FamilyOwnerLinkCollector
import kotlinx.coroutines.flow.callbackFlow

class ObserveHistoryJob(
    private val viewModel: ChatViewModel,
) {
    suspend fun run() {
        // run suspends for as long as the callback flow stays open.
        callbackFlow(FamilyOwnerLinkCollector(viewModel.alertSource)).collect(
            OwnerListCollector(viewModel, 0),
        )
    }
}
