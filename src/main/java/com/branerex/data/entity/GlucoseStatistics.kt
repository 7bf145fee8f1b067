package com.branerex.data.entity

/**
 * Glucose statistics over a period, in mg/dL: mean, lowest and highest reading, number of
 * readings, the share (%) of readings in the target range (70 to 180), below and above it, and the
 * number of hypoglycemias (below 70).
 */
data class GlucoseStatistics(
    val moyenne: Double = 0.0,
    val minimum: Double = 0.0,
    val maximum: Double = 0.0,
    val totalLectures: Int = 0,
    val timeInRange: Double = 0.0,
    val timeBelowRange: Double = 0.0,
    val timeAboveRange: Double = 0.0,
    val hypoglycemies: Int = 0
)
