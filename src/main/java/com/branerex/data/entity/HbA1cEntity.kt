package com.branerex.data.entity

import java.time.LocalDate
import java.time.LocalDateTime

/**
 * An HbA1c value in %, one row of `hba1c_lectures`; estEstimation marks a value estimated from the
 * mean glucose rather than measured by a laboratory.
 */
data class HbA1cEntity(
    val id: Long = 0,
    val patientId: Long,
    val valeur: Double,
    val dateMesure: LocalDate = LocalDate.now(),
    val laboratoire: String = "",
    val notes: String = "",
    val estEstimation: Boolean = false,
    val createdAt: LocalDateTime = LocalDateTime.now(),
    val lastModified: Long = System.currentTimeMillis()
) {
    /** Mean glucose in mg/dL that this HbA1c stands for (ADAG: 28.7 × HbA1c − 46.7). */
    val glycemieMoyenneEstimee: Double
        get() = 28.7 * valeur - 46.7

    val interpretation: Interpretation
        get() = when {
            valeur < 5.7 -> Interpretation.NORMAL
            valeur < 6.5 -> Interpretation.PRE_DIABETE
            valeur <= 7.0 -> Interpretation.DIABETE_EQUILIBRE
            else -> Interpretation.DIABETE_DESEQUILIBRE
        }

    enum class Interpretation(val displayName: String) {
        NORMAL("Normal"),
        PRE_DIABETE("Prédiabète"),
        DIABETE_EQUILIBRE("Diabète équilibré"),
        DIABETE_DESEQUILIBRE("Diabète déséquilibré")
    }

    companion object {
        /** HbA1c in % estimated from a mean glucose in mg/dL, the inverse of the ADAG formula. */
        @JvmStatic
        fun estimerDepuisGlycemieMoyenne(glycemieMoyenne: Double): Double = (glycemieMoyenne + 46.7) / 28.7
    }
}
