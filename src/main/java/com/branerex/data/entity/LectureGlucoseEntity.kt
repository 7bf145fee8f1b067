package com.branerex.data.entity

import java.time.LocalDateTime

/** A glucose reading in mg/dL, one row of `lectures_glucose`. */
data class LectureGlucoseEntity(
    val id: Long = 0,
    val patientId: Long,
    val valeur: Double,
    val dateHeure: LocalDateTime = LocalDateTime.now(),
    val contexte: ContexteGlucose,
    val notes: String = "",
    val createdAt: LocalDateTime = LocalDateTime.now(),
    val lastModified: Long = System.currentTimeMillis()
)
