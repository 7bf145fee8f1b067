package com.branerex.data.entity

/** An appointment with the patient it belongs to. */
data class RendezVousAvecPatient(
    val rendezVous: RendezVousEntity,
    val patient: PatientEntity
)
