/*
 * Submits a rating and comment for a doctor, signed with the current user's display name, and
 * tracks the submission with a flag that is cleared on both outcomes. Success also closes the
 * rating and reviews targets and starts a feedback refresh in the view model's scope.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.model.UserProfile
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun submitFeedbackJob(viewModel: DoctorViewModel, profile: UserProfile, rating: Int, comment: String) {
    viewModel.mutableUiState.update { it.copy(isSubmittingReview = true) }
    val currentUser = viewModel.authRepository.getCurrentUserProfile()
    // A missing profile or display name sends an empty patient name.
    val userName = currentUser?.displayName ?: ""
    
    viewModel.doctorReviewRepository.submitReview(
        rating = rating,
        doctorUserId = profile.id,
        comment = comment,
        patientName = userName
    ).fold(
        onSuccess = {
            viewModel.mutableUiState.update {
                it.copy(
                    message = "Merci pour votre avis !",
                    ratingTarget = null,
                    reviewsTarget = null,
                    isSubmittingReview = false
                )
            }
            viewModel.viewModelScope.launch {
                refreshFeedbackJob(viewModel)
            }
        },
        onFailure = { e ->
            viewModel.mutableUiState.update { it.copy(message = "Erreur: ${e.message}", isSubmittingReview = false) }
        }
    )
}
