/*
 * Holds one snapshot of a patient's detail screen: glucose figures, medicament and rendez-vous
 * counts, and loading, error and deletion status.
 */
package app.viewmodel

import com.branerex.data.entity.GlucoseStatistics
import com.branerex.data.entity.PatientEntity

data class PatientDetailUiState(
    val patient: PatientEntity?,
    val glucoseStats: GlucoseStatistics,
    val latestGlucose: Double?,
    val activeMedicaments: Int,
    val upcomingRendezVous: Int,
    val isLoading: Boolean,
    val error: String?,
    val deleteSuccess: Boolean
)
