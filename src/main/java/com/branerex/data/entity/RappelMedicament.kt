package com.branerex.data.entity

/** A medication whose reminder is due, with its patient (null when the patient is not found). */
data class RappelMedicament(
    val medicament: MedicamentEntity,
    val patient: PatientEntity?
)
