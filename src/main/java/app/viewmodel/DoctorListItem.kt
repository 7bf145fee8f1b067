package app.viewmodel

import app.sync.UserProfile

/** Un médecin et sa distance en km (null si inconnue). */
internal data class DoctorListItem(
    val profile: UserProfile,
    val distanceKm: Double?
)
