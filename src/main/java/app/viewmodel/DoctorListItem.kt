package app.viewmodel

import app.model.UserProfile

/** Un médecin et sa distance en km (null si inconnue). */
data class DoctorListItem(
    val profile: UserProfile,
    val distanceKm: Double?
)

/**
 * Trie les médecins : SCORE, le mieux noté d'abord ; DISTANCE, le plus proche d'abord (distance
 * inconnue en dernier), le nom départageant deux distances égales.
 */
fun List<DoctorListItem>.sortDoctors(order: SortOrder): List<DoctorListItem> = when (order) {
    SortOrder.SCORE -> sortedByDescending { findCountMap(it) }
    SortOrder.DISTANCE -> sortedWith(compareBy<DoctorListItem>({ findHue(it) }, { findTitle(it) }))
}
