/*
 * Turns the family repository's FamilyOwnerLinkCollector callbacks into a flow and passes each
 * emitted value to an OwnerListCollector with kind 0.
 */
package app.viewmodel

import app.sync.FamilyOwnerLinkCollector
import kotlinx.coroutines.flow.callbackFlow

class ObserveHistoryJob(
    private val viewModel: FamilyViewModel,
) {
    suspend fun run() {
        callbackFlow<Any?> { FamilyOwnerLinkCollector(viewModel.familyRepository).collect(this) }.collect(
            OwnerListCollector(viewModel, 0),
        )
    }
}
