package com.branerex.data.entity

/** How well the patient slept. */
enum class QualiteSommeil(val emoji: String, val label: String) {
    EXCELLENTE("😴", "Excellente"),
    BONNE("🙂", "Bonne"),
    MOYENNE("😐", "Moyenne"),
    MAUVAISE("😫", "Mauvaise")
}
