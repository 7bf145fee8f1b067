package app.util

import app.model.Appointment
import app.model.PatientSummary

/**
 * Ordre des listes lues de Firestore, choisi par [kind] : 3 pour les demandes de rendez-vous, 5
 * pour les demandes de validation, chaque fois la plus récente d'abord.
 */
class SortComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        3 -> compareValues(
            (b as Appointment).createdAt, (a as Appointment).createdAt
        )
        else -> compareValues((b as PatientSummary).createdAt, (a as PatientSummary).createdAt)
    }
}
