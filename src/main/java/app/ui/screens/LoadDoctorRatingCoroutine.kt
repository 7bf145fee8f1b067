/*
 * Loads a user's rating summary and reviews into the HistoryViewModel state, marking it loading
 * first and clearing that flag on success or failure.
 */
package app.ui.screens

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await

class LoadDoctorRatingCoroutine(
    val viewModel: HistoryViewModel,
    val userId: String
) {
    suspend operator fun invoke() {
        val stateFlow = viewModel._uiState
        stateFlow.update { it.copy(isLoading = true, error = null) }
        try {
            val doc = (
                viewModel.firestore.collection("users")
                    .document(userId)
                    .get()
            ).await()
            val ratingSum = (doc.get("ratingSum") as? Number)?.toDouble() ?: 0.0
            val reviewCount = (doc.get("reviewCount") as? Number)?.toInt() ?: 0
            // The average is ratingSum over reviewCount; for example, 42 over 10 gives 4.2.
            // Missing or non-numeric fields become 0, and a count of 0 yields 0.0 instead of
            // dividing by zero.
            val avg = if (reviewCount > 0) (ratingSum / reviewCount.toDouble()) else 0.0
            val reviews = viewModel.reviewRepo.getReviews(userId, 100L)
            stateFlow.update {
                it.copy(
                    averageRating = avg,
                    reviewCount = reviewCount,
                    reviews = reviews,
                    isLoading = false,
                    error = null
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine stops it instead of being reported as a
            // load error.
            throw e
        } catch (e: Exception) {
            // Earlier rating values and reviews are kept; only the loading flag and the error
            // change.
            stateFlow.update { it.copy(isLoading = false, error = e.message ?: "Erreur de chargement") }
        }
    }

}
