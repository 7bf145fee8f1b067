package com.branerex.data.entity

/** The kind of an appointment. */
enum class TypeRendezVous(val displayName: String) {
    CONSULTATION("Consultation"),
    TELECONSULTATION("Téléconsultation"),
    SUIVI("Suivi"),
    URGENCE("Urgence")
}
