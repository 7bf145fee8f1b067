package app.viewmodel

/**
 * Clés de tri de la liste des médecins (PatientListViewModel.sortPatients) ; les éléments sont des
 * DoctorListItem, un autre élément compte comme un médecin sans note, sans distance et sans nom.
 */

/** Note moyenne du médecin (somme des notes / nombre d'avis), 0 sans avis. */
internal fun findCountMap(item: Any?): Double {
    val profile = (item as? DoctorListItem)?.profile ?: return 0.0
    return if (profile.reviewCount > 0) profile.ratingSum / profile.reviewCount else 0.0
}

/** Distance en km ; une distance inconnue passe après toutes les autres. */
internal fun findHue(item: Any?): Double = (item as? DoctorListItem)?.distanceKm ?: Double.MAX_VALUE

/** Nom affiché, qui départage deux distances égales. */
internal fun findTitle(item: Any?): String = (item as? DoctorListItem)?.profile?.displayName ?: ""
