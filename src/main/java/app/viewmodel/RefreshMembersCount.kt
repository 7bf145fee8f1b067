/*
 * Fetches the patient count, then retries a compare-and-set on the UI state until membersCount is
 * stored without overwriting concurrent changes.
 */
package app.viewmodel

internal suspend fun refreshMembersCount(viewModel: CommunityViewModel) {
        val count = viewModel.communityRepository.countPatients()
        val uiState = viewModel._uiState
        while (true) {
            val value = uiState.value
            if (uiState.compareAndSet(value, value.copy(membersCount = count))) {
                break
            }
        }
}
