/*
 * Publishes ReviewsUiState for the signed-in user through a read-only StateFlow. At construction
 * it either starts LoadDoctorRatingCoroutine in viewModelScope or marks the state as not loading
 * with an error.
 */
package app.ui.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.DoctorReviewRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the reviews screen; loads data for the signed-in user.
 */
class HistoryViewModel(
    auth: FirebaseAuth,
    val firestore: FirebaseFirestore,
    val reviewRepo: DoctorReviewRepository
) : ViewModel() {

    /**
     * The initial state starts as true, 0.0, 0, an empty list and null; the not-signed-in branch
     * then sets isLoading false and error.
     */
    val _uiState = MutableStateFlow(ReviewsUiState(true, 0.0, 0, emptyList(), null))
    val uiState: StateFlow<ReviewsUiState> = _uiState.asStateFlow()

    init {
        val uid = auth.currentUser?.uid
        // A null or blank uid skips loading entirely.
        if (uid != null && !uid.isBlank()) {
            viewModelScope.launch { LoadDoctorRatingCoroutine(this@HistoryViewModel, uid)() }
        } else {
            _uiState.update { it.copy(isLoading = false, error = "Non connecte") }
        }
    }
}
