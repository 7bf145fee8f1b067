package app.ui.screens

import app.sync.DoctorReview

/**
 * État de l'écran des avis du médecin connecté (HistoryViewModel) : la note moyenne, le nombre
 * d'avis et les derniers avis.
 */
data class ReviewsUiState(
    val isLoading: Boolean,
    val averageRating: Double,
    val reviewCount: Int,
    val reviews: List<DoctorReview>,
    val error: String?
)
