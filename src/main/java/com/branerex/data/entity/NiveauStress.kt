package com.branerex.data.entity

/** The stress level of a journal day. */
enum class NiveauStress(val label: String) {
    AUCUN("Aucun"),
    LEGER("Léger"),
    MODERE("Modéré"),
    ELEVE("Élevé"),
    EXTREME("Extrême")
}
