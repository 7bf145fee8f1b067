/*
 * Forwards each aidant link event to onAidantLinkChanged, suspending until the flow ends or is
 * cancelled.
 */
package app.viewmodel

internal suspend fun FamilyViewModel.collectFlowContinuation() {
        familyRepository.observeAidantLinks().collect { event ->
            onAidantLinkChanged(event)
        }
    }
