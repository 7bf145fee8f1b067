/*
 * Fetches all medecins from the data-sharing API and pairs each with its great-circle distance
 * from the patient's coordinates in the UI state. It then sorts the list by the current sort mode
 * and stores it in that state; the wrapper class runs the same load as a coroutine block.
 */
package app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

internal suspend fun PatientListViewModel.loadMedecinDistances() {
    try {
        val all = dataSharingRepository.api.fetchMedecins()
        val patLat = _uiState.value.patientLat
        val patLon = _uiState.value.patientLon
        val items = all.map { m ->
            val dist = if (patLat != null && patLon != null && m.latitude != null && m.longitude != null) {
                val medLat: Double = m.latitude
                val medLon: Double = m.longitude
                // Haversine great-circle distance in kilometres
                val dLat = Math.toRadians(medLat - patLat)
                val dLon = Math.toRadians(medLon - patLon)
                val sinLat = sin(dLat / 2)
                val sinLon = sin(dLon / 2)
                val h = sinLon * sinLon * (cos(Math.toRadians(medLat)) * cos(Math.toRadians(patLat))) + sinLat * sinLat
                atan2(sqrt(h), sqrt(1 - h)) * 2 * 6371.0
            } else null
            DoctorListItem(m, dist)
        }
        // Sorting inside update uses the sort mode current when the state is written.
        _uiState.update { it.copy(availableMedecins = PatientListViewModel.sortPatients(items, it.sortMode)) }
    } catch (e: Exception) {
        // On any exception the previous list stays in place.
        Log.w("DataSharingVM", "Failed to load medecins", e)
    }
}

/** Le chargement des distances comme bloc de coroutine, tel que SyncReportCoroutine le lance. */
class MedecinDistanceLoader(private val viewModel: PatientListViewModel, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.loadMedecinDistances()
}
