/*
 * Immutable snapshot of the data-sharing screen: consents, the doctor list and its sorting, the
 * patient's position, writing and reading reviews, and patient selection.
 */
package app.viewmodel

import app.sync.DoctorReview as AppointmentDetail
import app.model.UserProfile

/**
 * Only the last two fields have defaults, so every other value must be passed when constructing
 * it.
 */
data class DataSharingUiState(
    val isPatient: Boolean,
    val consents: List<Any>,
    val availableMedecins: List<DoctorListItem>,
    val isLoading: Boolean,
    val message: String?,
    val exportData: String?,
    val sortMode: SortOrder,
    val patientLat: Double?,
    val patientLon: Double?,
    val ratingTarget: UserProfile?,
    val myExistingReview: AppointmentDetail?,
    val isSubmittingReview: Boolean,
    val reviewsTarget: UserProfile?,
    val reviewsList: List<Any>,
    val isLoadingReviews: Boolean,
    // La sélection de patients de la liste (ActionReference kind 18 la quitte).
    val selectedPatients: List<Any> = emptyList(),
    val isSelectionMode: Boolean = false
)
