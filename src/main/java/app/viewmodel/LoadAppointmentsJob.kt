/*
 * Fetches up to 50 reviews for the profile's id into the list view model's UI state and ends the
 * reviews loading flag.
 */
package app.viewmodel

import app.model.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoadAppointmentsJob(
    private val scope: CoroutineScope,
    private val viewModel: PatientListViewModel,
    private val request: UserProfile,
) {
    suspend fun run() {
        val result = runCatching {
            viewModel.doctorReviewRepository.fetchReviews(request.id, 50)
        }
        // A failed fetch becomes an empty list.
        val list = result.getOrNull()
        viewModel.mutableUiState.update { it.copy(isLoadingReviews = false,
                reviewsList = list ?: emptyList()) }
    }
}
