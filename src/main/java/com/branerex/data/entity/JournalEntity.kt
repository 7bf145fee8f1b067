package com.branerex.data.entity

import java.time.LocalDate
import java.time.LocalDateTime

/**
 * A day of a patient's journal, one row of `journal_entries`: mood, stress, sleep and activity,
 * and the correlation found with the day's glucose, when there is one.
 */
data class JournalEntity(
    val id: Long = 0,
    val patientId: Long,
    val date: LocalDate = LocalDate.now(),
    val humeur: Humeur = Humeur.NEUTRE,
    val niveauStress: NiveauStress = NiveauStress.AUCUN,
    val qualiteSommeil: QualiteSommeil = QualiteSommeil.BONNE,
    val heuresSommeil: Double = 7.0,
    val activitePhysique: Boolean = false,
    val minutesActivite: Int = 0,
    val pas: Int = 0,
    val notes: String = "",
    val glycemieCorrelation: Double? = null,
    val createdAt: LocalDateTime = LocalDateTime.now(),
    val lastModified: Long = System.currentTimeMillis()
)
