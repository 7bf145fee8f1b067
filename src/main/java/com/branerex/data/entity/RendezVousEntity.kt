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
    fun estPasse(): Boolean = dateHeure.isBefore(LocalDateTime.now())

    fun estAujourdhui(): Boolean = dateHeure.toLocalDate() == LocalDate.now()
}
