/*
 * Loads one patient's dashboard figures through the repositories exposed by
 * PatientSummaryViewModel and writes them into that view model's mutable state. load first marks
 * the state as loading. It then fetches the patient, glucose statistics, the latest reading,
 * today's active medication count and the patient's upcoming appointment count, and publishes them
 * in a single state update. A missing patient or any thrown exception ends loading with an error
 * instead.
 */
package app.viewmodel

import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.flow.update

/**
 * Handles dashboard data loading.
 */
class DashboardLoader(
    private val viewModel: PatientSummaryViewModel
) {
    /**
     * A getter rather than a stored field, so every access reads the view model's current
     * mutableState.
     */
    private val state get() = viewModel.mutableState

    private fun updateState(transform: (PatientDetailUiState) -> PatientDetailUiState) {
        // update applies the transform in a compare-and-set loop, retrying if another writer
        // changed the state meanwhile, so concurrent writers do not lose each other's fields.
        state.update(transform)
    }

    suspend fun load() {
        // Clears any earlier error so a retry does not show a stale message while loading.
        updateState { it.copy(isLoading = true, error = null) }

        try {
            // Load patient info
            val patient = viewModel.patientRepository.getPatientById(viewModel.patientId)
            if (patient == null) {
                updateState { it.copy(isLoading = false, error = "Patient non trouvé") }
                // Returns early, so no other repository is queried and the previous dashboard
                // fields stay as they were.
                return
            }

            // Load glucose stats
            val stats = viewModel.glucoseRepository.getStatistics(viewModel.patientId, 30)

            // Get latest glucose reading
            val latestReading = viewModel.glucoseRepository.getLatestReading(viewModel.patientId)

            // Load medications count
            val medicamentCount = viewModel.medicamentRepository.getActiveMedicamentCount(
                viewModel.patientId,
                LocalDate.now()
            )

            // Load upcoming appointments
            val allUpcoming = viewModel.rendezVousRepository.getUpcomingRendezVous(LocalDateTime.now(), Int.MAX_VALUE)
            // The upcoming query spans all patients, uncapped, so other patients' appointments
            // cannot crowd this patient's out of the count.
            val upcomingCount = allUpcoming.count { it.patient.id == viewModel.patientId }

            // All fields are written in one copy, so observers never see a partly filled
            // dashboard; latestGlucose becomes null when there is no reading.
            updateState {
                it.copy(
                    patient = patient,
                    glucoseStats = stats,
                    latestGlucose = latestReading?.valeur,
                    activeMedicaments = medicamentCount,
                    upcomingRendezVous = upcomingCount,
                    isLoading = false
                )
            }
        } catch (e: Exception) {
            // e.message can be null, in which case loading stops with no error text.
            updateState { it.copy(isLoading = false, error = e.message) }
        }
    }
}
