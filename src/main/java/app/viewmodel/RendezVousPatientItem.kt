package app.viewmodel

import java.time.LocalDateTime

/**
 * Immutable appointment row. Equality and copy cover every field, notes and estConfirme included.
 */
public data class RendezVousPatientItem(
    val id: String,
    val titre: String,
    val dateHeure: LocalDateTime,
    val dureeMinutes: Int,
    val type: String,
    val lieu: String,
    val notes: String,
    val estConfirme: Boolean,
    val medecinNom: String
) {
    // La carte du rendez-vous les lit sous ces noms.
    val motif: String get() = titre
    val confirme: Boolean get() = estConfirme
}
