/*
 * Loads the profile's appointment detail into UI state as myExistingReview, with the profile as
 * ratingTarget.
 */
package app.viewmodel

import app.model.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoadDetailJob(
    private val scope: CoroutineScope,
    private val viewModel: PatientListViewModel,
    private val request: UserProfile,
) {
    suspend fun run() {
        val result = runCatching {
            viewModel.doctorReviewRepository.fetchAppointmentDetail(request.id)
        }.getOrNull()
        viewModel.mutableUiState.update { it.copy(ratingTarget = request, myExistingReview = result) }
    }
}
