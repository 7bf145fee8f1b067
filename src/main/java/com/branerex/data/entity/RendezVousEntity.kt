package com.branerex.data.entity

import java.time.LocalDate
import java.time.LocalDateTime

/** An appointment of a patient, one row of `rendez_vous`. */
data class RendezVousEntity(
    val id: Long = 0,
    val patientId: Long,
    val titre: String,
    val dateHeure: LocalDateTime,
    val dureeMinutes: Int = 30,
    val type: TypeRendezVous = TypeRendezVous.CONSULTATION,
    val lieu: String = "",
    val notes: String = "",
    val estConfirme: Boolean = false,
    val rappelEnvoye: Boolean = false,
    val createdAt: LocalDateTime = LocalDateTime.now(),
    val lastModified: Long = System.currentTimeMillis()
) {
    /** L'urgence du rendez-vous selon son type : 2 pour un suivi, 3 pour une urgence. */
    val urgenceLevel: Int get() = type.ordinal

    /** La date et la confirmation sous les noms que lisent les cartes de rendez-vous. */
    val dateTime: LocalDateTime get() = dateHeure
    val confirmed: Boolean get() = estConfirme

    fun estPasse(): Boolean = dateHeure.isBefore(LocalDateTime.now())

    fun estAujourdhui(): Boolean = dateHeure.toLocalDate() == LocalDate.now()
}
