/*
 * Sorts the patient's list of available doctors by straight-line distance from the device's
 * current position. It first checks location permission, then fetches a position. If either step
 * fails, it posts a message and leaves the list unchanged. On success, it computes a great-circle
 * distance for each doctor and stores the sorted list, the DISTANCE sort mode and the patient's
 * coordinates together in one UI state update.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Fetches the patient's position and sorts the available doctors by distance.
 *
 * @receiver Shows a message when the permission or the position is missing.
 */
internal suspend fun PatientListViewModel.loadNearbyDoctors() {
    if (!locationRepository.hasLocationPermission()) {
        mutableUiState.update { it.copy(message = "Autorisation de localisation requise") }
        return
    }

    val location = locationRepository.fetchLocation()
    if (location == null) {
        mutableUiState.update { it.copy(message = "Impossible d'obtenir la position") }
        return
    }

    val latitude = location.latitude
    val longitude = location.longitude

    // update may run this lambda more than once if the state changes concurrently, so the
    // distances are recomputed from the latest availableMedecins.
    mutableUiState.update { state ->
        val sortedDoctors = state.availableMedecins.map { doctor ->
            // Haversine distance in kilometres
            val distance = doctor.profile.latitude?.let { doctorLat ->
                doctor.profile.longitude?.let { doctorLon ->
                    val dLat = Math.toRadians(doctorLat - latitude)
                    val dLon = Math.toRadians(doctorLon - longitude)
                    // a is the haversine term; identical coordinates give a = 0 and therefore a
                    // distance of 0.
                    val a =
                        sin(dLat / 2) * sin(dLat / 2) +
                            cos(Math.toRadians(latitude)) *
                            cos(Math.toRadians(doctorLat)) *
                            sin(dLon / 2) *
                            sin(dLon / 2)
                    // 6371.0 is the Earth's mean radius in kilometres, so the result is in
                    // kilometres.
                    2 * 6371.0 * atan2(sqrt(a), sqrt(1 - a))
                }
            }
            // distance stays null when the doctor's profile lacks either latitude or longitude.
            DoctorListItem(doctor.profile, distance)
        }.sortDoctors(SortOrder.DISTANCE)

        state.copy(
            availableMedecins = sortedDoctors,
            message = "Position capturee — medecins tries par distance",
            sortMode = SortOrder.DISTANCE,
            patientLat = latitude,
            patientLon = longitude,
        )
    }
}
