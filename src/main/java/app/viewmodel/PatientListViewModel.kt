/*
 * Holds the patient list screen state in one MutableStateFlow that screens read through uiState
 * and that helper job classes write directly. Construction calls loadPatients, which runs
 * profileLoader in the view model scope. Sorting, the location query and opening a doctor's
 * reviews each replace the state with a modified copy. The companion sort is generic, so it works
 * for any element type.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.AuthRepository
import app.sync.DataSharingRepository
import app.sync.DoctorReviewRepository
import app.sync.GlucoseRepository
import app.sync.LocationFetcher
import app.sync.PatientSync
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the patient list screen.
 */
class PatientListViewModel(
    val dataSharingRepository: DataSharingRepository,
    val authRepository: AuthRepository,
    patientRepository: PatientSync,
    glucoseRepository: GlucoseRepository,
    val doctorReviewRepository: DoctorReviewRepository,
    val locationRepository: LocationFetcher
) : ViewModel() {

    /**
     * Starts as a patient view with empty lists, no message and score ordering. Later changes go
     * through update, which retries on conflict so concurrent writers do not drop each other's
     * fields.
     */
    val mutableUiState = MutableStateFlow(
        DataSharingUiState(
            isPatient = true, // Default to patient
            consents = emptyList(),
            availableMedecins = emptyList(),
            isLoading = false,
            message = null,
            exportData = null,
            sortMode = SortOrder.SCORE,
            patientLat = null,
            patientLon = null,
            ratingTarget = null,
            myExistingReview = null,
            isSubmittingReview = false,
            reviewsTarget = null,
            reviewsList = emptyList(),
            isLoadingReviews = false
        )
    )
    val uiState: StateFlow<DataSharingUiState> = mutableUiState.asStateFlow()

    // The job files write the state under this name too.
    val _uiState get() = mutableUiState

    init {
        loadPatients()
    }

    fun loadPatients() {
        viewModelScope.launch {
            profileLoader()
        }
    }

    fun setSortOrder(sortOrder: SortOrder) {
        // The mode and the re-sorted list change in a single update, so the shown order always
        // matches sortMode.
        mutableUiState.update {
            it.copy(
                sortMode = sortOrder,
                availableMedecins = sortPatients(it.availableMedecins, sortOrder)
            )
        }
    }

    /** La position du patient, puis les médecins triés par distance (CaseFunction 10, la permission accordée). */
    suspend fun getCurrentLocation() = loadNearbyDoctors()

    /** Ouvre les avis d'un médecin de la liste : il devient reviewsTarget et ses avis se chargent. */
    fun openDoctor(item: DoctorListItem) {
        // Setting the target and the loading flag before launching lets the screen show the chosen
        // doctor in a loading state at once.
        mutableUiState.update { it.copy(reviewsTarget = item.profile, isLoadingReviews = true) }
        viewModelScope.launch { LoadAppointmentsJob(this, this@PatientListViewModel, item.profile).run() }
    }

    companion object {
        /**
         * SCORE puts larger findCountMap values first, while DISTANCE sorts ascending by findHue
         * and breaks ties with findTitle. sortedWith is stable and returns a new list, so equal
         * elements keep their input order.
         */
        fun <T> sortPatients(list: List<T>, sortOrder: SortOrder): List<T> {
            return when (sortOrder) {
                SortOrder.SCORE -> list.sortedWith(compareByDescending(::findCountMap)) 
                SortOrder.DISTANCE -> list.sortedWith(compareBy(::findHue, ::findTitle))
            }
        }
    }
}
