package com.branerex.data.entity

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * A medication of a patient, one row of `medicaments`; dateFin null means no end date, and
 * rappelActive switches its reminders.
 */
data class MedicamentEntity(
    val id: Long = 0,
    val patientId: Long,
    val nom: String,
    val dosage: String,
    val frequence: FrequencePrise,
    val heurePrise: LocalTime,
    val dateDebut: LocalDate = LocalDate.now(),
    val dateFin: LocalDate? = null,
    val estActif: Boolean = true,
    val rappelActive: Boolean = true,
    val notes: String = "",
    val createdAt: LocalDateTime = LocalDateTime.now(),
    val lastModified: Long = System.currentTimeMillis()
)
